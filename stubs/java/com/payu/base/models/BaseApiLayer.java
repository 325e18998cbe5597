// Stand-in for the payment SDK's API layer (com.payu.base.models.BaseApiLayer), the checkout's
// link to the payment server. That server is a billing service, so this stand-in keeps the
// customer's options in memory and answers every payment "not paid" unless a test's own call sets
// it paid. Java, because the screens read its params both as getPayUPaymentParams() and as a property.
package com.payu.base.models;

import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.listeners.OnValidateOfferListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class BaseApiLayer {

    /** Gets the server's answer to each payment. */
    public interface PaymentResultListener {
        void onPaymentResult(PaymentModel paymentModel, boolean paid);
    }

    private final PayUPaymentParams payUPaymentParams;
    private final BaseConfig config;
    /** The payment modes the server offers (cards, net banking, UPI, wallets). */
    private final ArrayList<PaymentMode> paymentModes = new ArrayList<>();
    /** The customer's saved options, one PaymentMode each. */
    private final ArrayList<PaymentMode> savedOptions = new ArrayList<>();
    /** The UPI ids the server knows. */
    private final Set<String> registeredVpas = new HashSet<>();
    private boolean paid;
    private PaymentResultListener paymentResultListener;

    public BaseApiLayer(PayUPaymentParams payUPaymentParams, BaseConfig config) {
        this.payUPaymentParams = payUPaymentParams;
        this.config = config;
    }

    public PayUPaymentParams getPayUPaymentParams() {
        return payUPaymentParams;
    }

    public BaseConfig getConfig() {
        return config;
    }

    public ArrayList<PaymentMode> getPaymentModes() {
        return paymentModes;
    }

    public ArrayList<PaymentMode> getSavedOptions() {
        return savedOptions;
    }

    public Set<String> getRegisteredVpas() {
        return registeredVpas;
    }

    /** Only a test calls this: the server then answers payments as paid. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setPaymentResultListener(PaymentResultListener listener) {
        this.paymentResultListener = listener;
    }

    public boolean isVpaRegistered(String vpa) {
        return registeredVpas.contains(vpa);
    }

    public void makePayment(PaymentModel paymentModel) {
        if (paymentResultListener != null) paymentResultListener.onPaymentResult(paymentModel, paid);
    }

    public void updatePaymentState(PaymentModel paymentModel, Object toolbar) {
        makePayment(paymentModel);
    }

    public void deleteSavedOption(PaymentOption option, OnDeleteSavedOptionListener listener) {
        listener.showProgressDialog(true);
        PaymentMode found = null;
        for (PaymentMode mode : savedOptions) {
            if (mode.getOptionDetail() != null && mode.getOptionDetail().contains(option)) found = mode;
        }
        if (found != null) savedOptions.remove(found);
        listener.showProgressDialog(false);
        if (found != null) listener.onDeletedSuccessfully();
        else listener.onError(new ErrorResponse("This saved option is no longer on the server"));
    }

    /** No image server here: the caller keeps its placeholder. */
    public void getImageForPaymentOption(ImageParam imageParam, OnFetchImageListener listener) {
    }

    /** An offer is valid while the checkout still has it applied. */
    public void validateOfferDetails(String offerKey, Object userToken, String bankCode, Object cardNumber,
                                     OnValidateOfferListener listener) {
        listener.onValidateOfferResponse(new ValidateOfferInfo(InternalConfig.INSTANCE.getOfferInfo() != null));
    }
}
