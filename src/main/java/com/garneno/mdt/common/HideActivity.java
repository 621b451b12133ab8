/*
 * Runs a hidden settings screen whose main job is switching which server environment the app talks
 * to. The api button opens a dialog with five environments (prod, pre, test, dev, custom). Picking
 * one fills seven fields: four come from the "sp_api" preferences, with fallbacks, and three from
 * ServerConfig. Confirming writes the edits back under that environment's keys, clears login
 * state, opens the login route and ends the process. The shared checkId links the radio listener,
 * wrapContent and saveApi, and the edit fields exist only after switchEnvironment has run, so it
 * must come first.
 */
package com.garneno.mdt.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.http.Urls;
import com.garneno.mdt.common.utils.AccountManager;
import com.syvolio.telemedicine.data.http.server.ServerConfig;
import com.syvolio.telemedicine.util.CacheUtil;
import com.syvolio.telemedicine.util.ToastUtil;

public class HideActivity extends ImmersionActivity implements Urls{
    /**
     * Environment code shared by the radio listener, wrapContent and saveApi: 1 prod, 2 pre, 3
     * test, 4 dev, 5 custom. The same numbers are persisted as "check_id".
     */
    private int checkId = 1;
    private EditText etDomain;
    private EditText etH5;
    private EditText etImg;
    private EditText etWdlmDomain;

    private EditText etJHJKDomain;
    private EditText etJHJKToken;
    private EditText etJHJKSocket;


    /**
     * Kept as a field so that both the cancel button and saveApi can dismiss the same dialog.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide);
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife wires these three ids to this method through HideActivity_ViewBinding, so each
     * id listed here must exist in activity_hide.
     */
    @OnClick({R.id.btn_api, R.id.btn_exit, R.id.btn_ui})
    void click(View v){
        switch (v.getId()){
            case R.id.btn_exit:
                finish();
                break;
            case R.id.btn_api:
                switchEnvironment();
                break;
            case R.id.btn_ui:
                ARouter.getInstance().build("/rzui/main/UiDemoActivity").navigation();
                break;
        }
    }


    /**
     * The edit fields are looked up and the radio listener is attached before the saved choice is
     * restored. That way group.check can fire the listener, and wrapContent then finds the fields
     * ready to fill.
     */
    private void switchEnvironment(){
        dialog = new AlertDialog.Builder(this).create();

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_switch_api, null);
        dialog.setView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        etDomain = view.findViewById(R.id.et_domain);
        etWdlmDomain = view.findViewById(R.id.et_wdlm_domain);
        etH5 = view.findViewById(R.id.et_h5);
        etImg = view.findViewById(R.id.et_img);
        etJHJKDomain=view.findViewById(R.id.et_jhjk_domain);
        etJHJKToken=view.findViewById(R.id.et_jhjk_token);
        etJHJKSocket=view.findViewById(R.id.et_jhjk_ws);

        RadioGroup group = view.findViewById(R.id.rg_api);
        // Each selection updates checkId and then refills every field from that environment's
        // stored values.
        group.setOnCheckedChangeListener((radioGroup, id) -> {
            switch (id){
                case R.id.rb_prod:
                    checkId = 1;
                    break;
                case R.id.rb_pre:
                    checkId = 2;
                    break;
                case R.id.rb_test:
                    checkId = 3;
                    break;
                case R.id.rb_dev:
                    checkId = 4;
                    break;
                case R.id.rb_custom:
                    checkId = 5;
                    break;

            }
            wrapContent();
        });

        // Restores the last confirmed environment. With no saved "check_id", the default 3 checks
        // rb_test, so checkId becomes 3 and the test keys are shown.
        SharedPreferences sp = getSharedPreferences("sp_api", MODE_PRIVATE);
        int id = sp.getInt("check_id", 3);
        // A stored value outside 1 to 5 checks no button, so the fields stay empty until the user
        // picks one.
        switch (id){
            case 1:
                group.check(R.id.rb_prod);
                break;
            case 2:
                group.check(R.id.rb_pre);
                break;
            case 3:
                group.check(R.id.rb_test);
                break;
            case 4:
                group.check(R.id.rb_dev);
                break;
            case 5:
                group.check(R.id.rb_custom);
                break;

        }

        // Cancel only closes the dialog; nothing is written to preferences or ServerConfig.
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> saveApi());
    }

    /**
     * Fills the dialog fields for the current checkId. The four app-level values are read from
     * per-environment keys such as "domainTest", with a fallback when the key is absent. The other
     * three fields come from ServerConfig for the matching EServer.
     */
    private void wrapContent(){
        SharedPreferences sp = getSharedPreferences("sp_api", MODE_PRIVATE);
        // Any checkId outside 1 to 5 leaves every field as it was.
        switch (checkId){
            case 1:

                etDomain.setText(sp.getString("domainRelease", "http://admin.app.example"));
                etWdlmDomain.setText(sp.getString("domainWdlmRelease", "https://mall.example"));
                etH5.setText(sp.getString("h5Release", "https://h5.app.example"));
                etImg.setText(sp.getString("imgRelease", "http://img.app.example"));
                etJHJKDomain.setText(ServerConfig.getDomain(ServerConfig.EServer.PROD));
                etJHJKToken.setText(ServerConfig.getOAuth(ServerConfig.EServer.PROD));
                etJHJKSocket.setText(ServerConfig.getWsDomain(ServerConfig.EServer.PROD));
                break;
            case 2:
                etDomain.setText(sp.getString("domainPre","http://pre.app.example"));
                etWdlmDomain.setText(sp.getString("domainWdlmPre", "https://pre.mall.example"));
                etH5.setText(sp.getString("h5Pre", "https://pre.app.example"));
                etImg.setText(sp.getString("imgPre", "http://img-pre.app.example"));
                etJHJKDomain.setText(ServerConfig.getDomain(ServerConfig.EServer.PRE));
                etJHJKToken.setText(ServerConfig.getOAuth(ServerConfig.EServer.PRE));
                etJHJKSocket.setText(ServerConfig.getWsDomain(ServerConfig.EServer.PRE));
                break;
            case 3:
                etDomain.setText(sp.getString("domainTest","http://test.app.example"));
                etWdlmDomain.setText(sp.getString("domainWdlmTest", "https://test.mall.example"));
                etH5.setText(sp.getString("h5Test", "https://test.app.example"));
                etImg.setText(sp.getString("imgTest", "http://img-test.app.example"));
                etJHJKDomain.setText(ServerConfig.getDomain(ServerConfig.EServer.TEST));
                etJHJKToken.setText(ServerConfig.getOAuth(ServerConfig.EServer.TEST));
                etJHJKSocket.setText(ServerConfig.getWsDomain(ServerConfig.EServer.TEST));
                break;
            case 4:
                // Until dev or custom is saved once, their preference fallbacks are the same as
                // the test ones, so only the ServerConfig fields differ.
                etDomain.setText(sp.getString("domainDev","http://test.app.example"));
                etWdlmDomain.setText(sp.getString("domainWdlmDev", "https://test.mall.example"));
                etH5.setText(sp.getString("h5Dev", "https://test.app.example"));
                etImg.setText(sp.getString("imgDev", "http://img-test.app.example"));
                etJHJKDomain.setText(ServerConfig.getDomain(ServerConfig.EServer.DEV));
                etJHJKToken.setText(ServerConfig.getOAuth(ServerConfig.EServer.DEV));
                etJHJKSocket.setText(ServerConfig.getWsDomain(ServerConfig.EServer.DEV));
                break;
            case 5:
                etDomain.setText(sp.getString("domainCustom","http://test.app.example"));
                etWdlmDomain.setText(sp.getString("domainWdlmCustom", "https://test.mall.example"));
                etH5.setText(sp.getString("h5Custom", "https://test.app.example"));
                etImg.setText(sp.getString("imgCustom", "http://img-test.app.example"));
                etJHJKDomain.setText(ServerConfig.getDomain(ServerConfig.EServer.CUSTOM));
                etJHJKToken.setText(ServerConfig.getOAuth(ServerConfig.EServer.CUSTOM));
                etJHJKSocket.setText(ServerConfig.getWsDomain(ServerConfig.EServer.CUSTOM));
                break;
        }
    }

    /**
     * Reads and trims all seven fields. It stores the four app values under the selected
     * environment's suffixed keys and the other three through ServerConfig. It also records the
     * choice as the active one, then resets the session and restarts.
     */
    private void saveApi(){
        String domain = etDomain.getText().toString().trim();
        String wdlmDomain = etWdlmDomain.getText().toString().trim();
        String h5 = etH5.getText().toString().trim();
        String image = etImg.getText().toString().trim();
        String jhjkDomain=etJHJKDomain.getText().toString().trim();
        String jhjkToken=etJHJKToken.getText().toString().trim();
        String jhjkSocket=etJHJKSocket.getText().toString().trim();

        SharedPreferences sp = getSharedPreferences("sp_api", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Fallback environment if checkId is not 1 to 5. In that case no suffixed keys are
        // written, but ServerConfig still receives the three values under TEST.
        ServerConfig.EServer eServer = ServerConfig.EServer.TEST;

        switch (checkId){
            case 1:
                editor.putString("domainRelease", domain);
                editor.putString("domainWdlmRelease", wdlmDomain);
                editor.putString("h5Release", h5);
                editor.putString("imgRelease", image);
                eServer = ServerConfig.EServer.PROD;
                break;
            case 2:
                editor.putString("domainPre", domain);
                editor.putString("domainWdlmPre", wdlmDomain);
                editor.putString("h5Pre", h5);
                editor.putString("imgPre", image);
                eServer = ServerConfig.EServer.PRE;
                break;
            case 3:
                editor.putString("domainTest", domain);
                editor.putString("domainWdlmTest", wdlmDomain);
                editor.putString("h5Test", h5);
                editor.putString("imgTest", image);
                eServer = ServerConfig.EServer.TEST;
                break;
            case 4:
                editor.putString("domainDev", domain);
                editor.putString("domainWdlmDev", wdlmDomain);
                editor.putString("h5Dev", h5);
                editor.putString("imgDev", image);
                eServer = ServerConfig.EServer.DEV;
                break;
            case 5:
                editor.putString("domainCustom", domain);
                editor.putString("domainWdlmCustom", wdlmDomain);
                editor.putString("h5Custom", h5);
                editor.putString("imgCustom", image);
                eServer = ServerConfig.EServer.CUSTOM;
                break;
        }

        // These three values go to ServerConfig for the chosen environment, not to "sp_api".
        ServerConfig.saveDomain(eServer, jhjkDomain);
        ServerConfig.saveOAuth(eServer, jhjkToken);
        ServerConfig.saveWsDomain(eServer, jhjkSocket);

        // Besides the per-environment copies, the active choice is stored under unsuffixed keys
        // ("domain", "h5", ...) along with "check_id". The next dialog reopens on this
        // environment.
        editor.putInt("check_id", checkId);
        editor.putString("domain", domain);
        editor.putString("wdlmDomain", wdlmDomain);
        editor.putString("h5", h5);
        editor.putString("image", image);
        editor.apply();
        editor.commit();
        ToastUtil.showToast(this, "保存成功！");
        dialog.dismiss();

        // Login data is cleared in both AccountManager and CacheUtil, so nothing from the previous
        // environment's session survives the restart.
        AccountManager.getInstance().clearLoginInfo();
        CacheUtil.clearLoginInfo();

        // Opens the login route in a new, cleared task, then ends this process.
        ARouter.getInstance().build("/mdt/common/Login2Activity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
        android.os.Process.killProcess(android.os.Process.myPid());

        // Builds a one-shot PendingIntent for the package's launch intent and sets an RTC alarm
        // for the current time, posted with a 1000 ms delay.
        new Handler().postDelayed(() -> {
            //重启应用
            PendingIntent intent = PendingIntent.getActivity(this,
                    0,
                    getPackageManager().getLaunchIntentForPackage(getPackageName()),
                    PendingIntent.FLAG_ONE_SHOT);
            AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // getSystemService can return null, so the alarm is set only when an AlarmManager is
            // available.
            if (mgr != null) {
                mgr.set(AlarmManager.RTC, System.currentTimeMillis(), intent);
            }

        }, 1000);
    }
}
