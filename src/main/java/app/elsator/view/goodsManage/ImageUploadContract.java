/*
 * Declares the callbacks an image upload presenter uses to report back: one with an upload's
 * response text, one with the file paths after compression.
 */
package app.elsator.view.goodsManage;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public class ImageUploadContract {

    interface ImageUploadView extends MvpView {

        /**
         * 上传图片完成
         *
         * @param responseData
         */
        void upLoadImageFinish(String responseData);

        /**
         * 返回压缩之后的图片地址
         * @param filePaths
         */
        void compressPicSuccess(List<String> filePaths);
    }

}
