package app.elsator.view.analysis;

public class ShopGuiderAnalysisResultActivity {
}
