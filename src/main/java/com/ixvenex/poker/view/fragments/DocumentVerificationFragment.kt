package com.ixvenex.poker.view.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixvenex.poker.base.BaseResponse
import com.ixvenex.poker.model.AadharKycResponse
import com.ixvenex.poker.model.DocumentModel
import com.ixvenex.poker.model.KycDetailsResponse
import com.ixvenex.poker.model.KycStatusResponse
import com.ixvenex.poker.model.PanDetailsResponse
import com.ixvenex.poker.model.SelfieDetailsResponse
import com.ixvenex.poker.network.Resource
import org.json.c

class DocumentVerificationFragment {
    /**
     * Each callback forwards one Resource result to its matching handler. It keeps a strong
     * reference to the fragment for as long as the callback itself is held.
     */
    private class PanUpdateCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<c>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<c>>) = receiver.handlePanUpdateResult(p1)
    }

    private class PanDetailsCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<PanDetailsResponse>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<PanDetailsResponse>>) =
            receiver.handlePanDetailsResult(p1)
    }

    private class KycUpdateCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<Any>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<Any>>) =
            receiver.handleKycUpdateResult(p1)
    }

    private class DocsTypeCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<List<DocumentModel>>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<List<DocumentModel>>>) =
            receiver.handleDocsTypeResult(p1)
    }

    private class KycStatusCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<KycStatusResponse>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<KycStatusResponse>>) =
            receiver.handleKycStatusResult(p1)
    }

    private class AadharCallback(val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<AadharKycResponse>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<AadharKycResponse>>) =
            receiver.handleAadharResult(p1)
    }

    /**
     * Receivers from here on are private, unlike the callbacks above; the forwarding is the same.
     */
    private class KycDetailsCallback(private val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<KycDetailsResponse>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<KycDetailsResponse>>) {
            receiver.handleKycDetailsResponse(p1)
        }
    }

    private class SelfieUploadCallback(private val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<Any>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<Any>>) {
            receiver.handleUploadSelfieResponse(p1)
        }
    }

    private class SelfieDetailsCallback(private val receiver: DocumentVerificationFragment) :
        (Resource<BaseResponse<SelfieDetailsResponse>>) -> Unit {
        override fun invoke(p1: Resource<BaseResponse<SelfieDetailsResponse>>) {
            receiver.handleSelfieDetailsResponse(p1)
        }
    }

    /**
     * Supplies the fragment itself as the lazily requested owner.
     */
    class DocumentFragmentProvider(val it: Fragment) : Function0<Fragment> {
        override fun invoke(): Fragment {
            return it
        }
    }

    // Prefers the owner's default factory, falling back to the fragment's own
    class ViewModelFactoryProvider(
        val fragment: Fragment, val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : Function0<ViewModelProvider.Factory> {
        /**
         * The owner's default factory takes priority. The fragment's factory is used only when the
         * owner does not implement HasDefaultViewModelProviderFactory.
         */
        override fun invoke(): ViewModelProvider.Factory {
            val defaultViewModelProviderFactory: ViewModelProvider.Factory? =
                ownerDelegate.value.let { if (it is HasDefaultViewModelProviderFactory) it else null }
                    ?.defaultViewModelProviderFactory
            return defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    class CreationExtrasProvider(
        val function: Function0<CreationExtras?>?, val ownerDelegate: Lazy<ViewModelStoreOwner>
    ) : Function0<CreationExtras> {
        /**
         * Extras returned by the optional function win over the owner's defaults. The owner
         * delegate is read only when the function is absent or returns null.
         */
        override fun invoke(): CreationExtras {
            val creationExtras: CreationExtras?
            val viewModelStoreOwner = function?.invoke()
            if (viewModelStoreOwner != null) {
                return viewModelStoreOwner
            }
            val creationExtrasResult = ownerDelegate.value
            val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? =
                creationExtrasResult as? HasDefaultViewModelProviderFactory
            creationExtras = hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
            val result = creationExtras
            // Falls back to CreationExtras.Empty rather than null when the owner has no default
            // extras, because the return type is non-null.
            return result?: CreationExtras.Empty
        }
    }

    class ViewModelStoreProvider(val ownerDelegate: Lazy<ViewModelStoreOwner>) :
        Function0<ViewModelStore> {
        /**
         * Reading value resolves the lazy owner on first call. The store therefore belongs to
         * whichever owner the delegate produced, not necessarily this fragment.
         */
        override fun invoke(): ViewModelStore {
            return ownerDelegate.value.viewModelStore
        }
    }

    /**
     * Nothing is cached here: every invoke calls the wrapped function again, so any caching
     * depends on the Lazy that wraps this provider.
     */
    class ViewModelStoreOwnerProvider(val it: Function0<ViewModelStoreOwner>) :
        Function0<ViewModelStoreOwner> {
        override fun invoke(): ViewModelStoreOwner {
            return it.invoke()
        }
    }
}
