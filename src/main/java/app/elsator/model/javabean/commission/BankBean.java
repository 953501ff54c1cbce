package app.elsator.model.javabean.commission;

/**
 * A bank that a card can be bound to.
 */
public class BankBean {
    private String bankId;
    private String bankName;
    private String bankPic;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPic() {
        return bankPic;
    }
}
