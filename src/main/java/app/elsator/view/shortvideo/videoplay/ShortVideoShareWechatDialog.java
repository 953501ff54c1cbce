package app.elsator.view.shortvideo.videoplay;

public class ShortVideoShareWechatDialog {
}
