/*
 * Shared java.util.Observable that fetches one page of store articles and broadcasts the outcome
 * to every registered observer. requestArticles reads the page size and index from the activity,
 * stores the response total and notifies with the parsed list; an error status notifies with a
 * null argument instead. Observers stay on the single instance until they remove themselves.
 */
package app.elsator.article.presenter;

import app.elsator.api.SjSupportApi;
import app.elsator.core.SellerConfig;
import app.elsator.model.javabean.article.InformationBean;
import app.elsator.view.article.InformationActivity;

import com.sylarix.androidframe.common.text.CommonUtils;
import com.sylarix.androidframe.utils.json.GsonHelper;
import com.sylarix.module.http.ApiResponse;
import com.sylarix.module.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class InformationModel extends Observable{

    /**
     * Created eagerly and shared by every presenter, so each response reaches all observers
     * registered at that moment.
     */
    private static final InformationModel instance = new InformationModel();

    private int totalCount = 0;

    private InformationModel(){}

    public static InformationModel getInstance(){
        return instance;
    }

    public InformationModel registerObserver(Observer o){
        addObserver(o);
        return instance;
    }

    // observers are only notified when articles were returned
    private void notifyArticles(List<InformationBean> list){
        if (!list.isEmpty()){
            setChanged();
            notifyObservers(list);
        }
    }

    public InformationModel requestArticles(final InformationActivity activity){
        SjSupportApi.getInstance().fetchStoreArticleList(SellerConfig.customer.getStoreId(), "", "",
                activity.getPageSize(), activity.getIndexPage(), new HttpCallback(activity) {
                    @Override
                    public void onError(int statusCode) {
                        // setChanged is required because java.util.Observable skips notification
                        // while its changed flag is clear; the no-argument notify passes null,
                        // which observers read as failure.
                        setChanged();
                        notifyObservers();
                    }

                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // Starts empty so that an empty result or a parse exception leaves an
                        // empty list, which notifyArticles then drops without notifying anyone.
                        List<InformationBean> articles = new ArrayList<>();
                        String result = apiResponse.getResult();
                        try {
                            // Read before parsing, so the total is kept even when parsing the
                            // article list fails.
                            totalCount = apiResponse.getTotal();
                            if (!CommonUtils.isEmpty(result)){
                                articles = GsonHelper.getInstance().fromJsonList(apiResponse.getString("articleList"), InformationBean.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        notifyArticles(articles);
                    }
                });
        return instance;
    }


    public int getTotalCount() {
        return totalCount;
    }
}
