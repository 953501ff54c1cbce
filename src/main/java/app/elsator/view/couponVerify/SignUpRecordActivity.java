package app.elsator.view.couponVerify;

public class SignUpRecordActivity {
}
