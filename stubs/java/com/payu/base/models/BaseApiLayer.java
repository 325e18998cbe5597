// Stand-in for the payment SDK's API layer (com.payu.base.models.BaseApiLayer), the checkout's
// link to the payment server. That server is a billing service: it offers the payment modes listed
// for the merchant key in payment_modes.csv beside this class, keeps the customers' saved cards in
// memory by user credential, and answers every payment "not paid" unless a test's own call sets it
// paid. Java, because the screens read its params both as getPayUPaymentParams() and as a property.
package com.payu.base.models;

import com.payu.base.listeners.OnDeleteSavedOptionListener;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.listeners.OnValidateOfferListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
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
    private final ArrayList<PaymentMode> savedOptions;
    /** The saved cards of each customer by user credential; the server keeps them across checkouts. */
    private static final Map<String, ArrayList<PaymentMode>> SAVED_CARDS = new HashMap<>();
    /** The UPI ids the server knows. */
    private final Set<String> registeredVpas = new HashSet<>();
    private boolean paid;
    private PaymentResultListener paymentResultListener;

    public BaseApiLayer(PayUPaymentParams payUPaymentParams, BaseConfig config) {
        this.payUPaymentParams = payUPaymentParams;
        this.config = config;
        paymentModes.addAll(readModes(payUPaymentParams.getKey()));
        String credential = payUPaymentParams.getUserCredential();
        savedOptions = credential == null ? new ArrayList<>() : savedCardsOf(credential);
    }

    /** The saved cards the server keeps for a customer: the live list, so a deleted card stays deleted. */
    public static synchronized ArrayList<PaymentMode> savedCardsOf(String userCredential) {
        return SAVED_CARDS.computeIfAbsent(userCredential, credential -> new ArrayList<>());
    }

    /**
     * The modes offered to a merchant key, one row per option in payment_modes.csv (merchantKey,
     * paymentType, modeName, bankName, bankCode); a mode with an empty bank has no options listed.
     */
    private static ArrayList<PaymentMode> readModes(String merchantKey) {
        Map<String, PaymentMode> modes = new LinkedHashMap<>();
        InputStream in = merchantKey == null ? null : BaseApiLayer.class.getResourceAsStream("payment_modes.csv");
        if (in == null) return new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            reader.lines().skip(1).map(line -> line.split(",", -1))
                    .filter(row -> row.length == 5 && row[0].equals(merchantKey)).forEach(row -> {
                PaymentType type = PaymentType.valueOf(row[1]);
                PaymentMode mode = modes.computeIfAbsent(row[1] + "," + row[2],
                        name -> new PaymentMode(type, row[2], new ArrayList<>()));
                if (row[3].isEmpty()) return;
                HashMap<String, Object> params = new HashMap<>();
                params.put("bankCode", row[4]);
                mode.getOptionDetail().add(new PaymentOption(row[3], type, params));
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new ArrayList<>(modes.values());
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
