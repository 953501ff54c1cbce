package app.elsator.view;

public class RealBaseActivity {
}
