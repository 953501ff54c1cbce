package app.elsator.view.couponVerify;

public class SignUpActivity {
}
