/*
 * Requests the second home type data and chooses between going home and resolving the home title.
 * A body that parses to code 0 with non-null data is passed on raw to the go-home step. A
 * transport error, another code, missing data or a parse failure each resolve the title with the
 * stored config key. A certificate error first triggers a server time check.
 */
package app.history.listeners;

import com.google.gson.Gson;
import com.calvemex.android.activity.IndexActivity;
import com.calvemex.android.newhome.model.FirstTitleBean;

import app.dns.AppConfig;
import app.net.BaseHttpCallback;
import app.util.common.DateUtils;

import okhttp3.Call;
import okhttp3.Response;

import java.lang.reflect.Type;

public class HomeType2Callback extends BaseHttpCallback {
    public final IndexActivity indexActivity;
    public final String configKey;

    public HomeType2Callback(IndexActivity activity, String configKey) {
        this.indexActivity = activity;
        this.configKey = configKey;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        String str = e.getMessage();
        AppConfig.logStep("step:home type2 end " + str);
        if (DateUtils.isCertificateError(str)) {
            indexActivity.checkServerTime(false);
        }
        IndexActivity.triggerResolveHomeTitle(indexActivity, this.configKey);
    }

    @Override
    public void onSuccess(String rt, Call call, Response response) {
        try {
            AppConfig.logStep("step:home type2 end " + rt);
            Gson gson = new Gson();
            Type modelType = new FirstTitleTypeToken(this).getType();


            // Gson returns null for an empty body, so model.getCode() then throws and the catch
            // resolves the title, as it does for malformed JSON.
            FirstTitleBean model = gson.fromJson(rt, modelType);
            if (model.getCode() == 0 && model.getData() != null) {
                IndexActivity.triggerGoHome(indexActivity, rt);
            } else {
                IndexActivity.triggerResolveHomeTitle(indexActivity, this.configKey);
            }
        } catch (Exception e) {
            AppConfig.logStep("step:home type2 exception " + e.getMessage());
            IndexActivity.triggerResolveHomeTitle(indexActivity, this.configKey);
        }
    }

}
