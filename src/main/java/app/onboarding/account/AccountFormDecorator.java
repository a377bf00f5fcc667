package app.onboarding.account;

/**
 * One way of filling in the account setup form (with or without the account number): its inputs,
 * whether it shows, and the error marks of its fields.
 */
public interface AccountFormDecorator {
    void setNickname(String nickname);

    String getName();

    String getAccountNumber();

    void setAccountNumber(String accountNumber);

    String getTaxId();

    void setTaxIdValue(String taxIdValue);

    boolean isVisible();

    void setNameError(boolean error);

    void setAccountError(boolean error);

    void setTaxIdError(boolean error);
}
