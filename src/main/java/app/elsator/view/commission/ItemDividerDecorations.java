package app.elsator.view.commission;

public class ItemDividerDecorations {
}
