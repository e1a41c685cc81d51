/*
 * Builds the course screen: an image banner whose pages each open PrivacyActivity with a URL,
 * seven thumbnail images loaded with Glide, and seven tappable views that each start
 * OssVideosActivity with a fixed playlist of five titled videos. onCreateView binds the banner
 * field through ButterKnife first, because initBanner reads that field. It then fills the banner
 * and shows the user-agreement dialog unless agreement is already stored in the "user"
 * preferences. The agreement flag is written only by the dialog's submit button, so the dialog
 * comes back on each onCreateView until the user ticks the box and submits. onDestroyView releases
 * the binding made in onCreateView.
 */
package com.example.haodichess.ui.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.haodichess.ChessModel.Fruit;
import com.example.haodichess.R;
import com.example.haodichess.activity.OssVideosActivity;
import com.example.haodichess.activity.PrivacyActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程界面
 */

public class DashboardFragment extends Fragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind on it, which
     * sets banner back to null.
     */
    private Unbinder unbinder;
    /**
     * Filled by ButterKnife.bind from the view with id banner; it is null before binding and after
     * unbinding, so initBanner must run between the two.
     */
    @BindView(R.id.banner)
    Banner banner;
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the view is not attached here; the fragment manager adds the returned
        // view to the container itself.
        View root = inflater.inflate(R.layout.fragment_dashboard, container,false);

        // Must come before initBanner, which dereferences the banner field that this call fills.
        unbinder = ButterKnife.bind(this, root);
        initBanner();
        // Called on each onCreateView; it returns at once when agreement was saved earlier.
        showClauseDialog();
        // Each of img1 to img7 gets a fixed remote image; Glide loads it in the background and
        // sets it on the ImageView when it is ready.
        Glide.with(getContext()).load("https://img.ivsky.com/img/tupian/t/201102/10/xiangqi-002.jpg").into((ImageView)root.findViewById(R.id.img1));
        Glide.with(getContext()).load("https://img.ivsky.com/img/tupian/t/201102/10/xiangqi-009.jpg").into((ImageView)root.findViewById(R.id.img2));
        Glide.with(getContext()).load("https://img.ivsky.com/img/tupian/t/201102/10/xiangqi-008.jpg").into((ImageView)root.findViewById(R.id.img3));
        Glide.with(getContext()).load("https://img.ivsky.com/img/tupian/t/201102/10/xiangqi-015.jpg").into((ImageView)root.findViewById(R.id.img4));
        Glide.with(getContext()).load("https://img.ivsky.com/img/tupian/t/201102/10/xiangqi-017.jpg").into((ImageView)root.findViewById(R.id.img5));
        Glide.with(getContext()).load("https://img.ivsky.com/img/tupian/t/201102/10/xiangqi-016.jpg").into((ImageView)root.findViewById(R.id.img6));
        Glide.with(getContext()).load("https://img.ivsky.com/img/tupian/t/201102/10/xiangqi-005.jpg").into((ImageView)root.findViewById(R.id.img7));
        // view1 to view7 all follow one pattern: build a list of five Fruit entries (title, video
        // URL), pass it under key "list" with the first entry's URL under key "raw", then start
        // OssVideosActivity. Only the titles and the file letter (a to g) change from view to
        // view.
        root.findViewById(R.id.view1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("ddd");
                Intent intent = new Intent(getActivity(), OssVideosActivity.class);
                List<Fruit> list = new ArrayList<>();
                list.add(new Fruit("入门系列1", "https://media.example/xq/1111/a1.mp4"));
                list.add(new Fruit("入门系列2", "https://media.example/xq/1111/a2.mp4"));
                list.add(new Fruit("入门系列3", "https://media.example/xq/1111/a3.mp4"));
                list.add(new Fruit("入门系列4", "https://media.example/xq/1111/a4.mp4"));
                list.add(new Fruit("入门系列5", "https://media.example/xq/1111/a5.mp4"));
                // The "raw" extra is the same URL as the first entry in the list.
                intent.putExtra("raw", "https://media.example/xq/1111/a1.mp4");
                // The cast selects the Serializable overload of putExtra; ArrayList is
                // Serializable, but each Fruit must be serializable too or writing the extras
                // fails.
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
            }
        });

        // Same as view1, with the b1 to b5 videos.
        root.findViewById(R.id.view2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OssVideosActivity.class);
                List<Fruit> list = new ArrayList<>();
                list.add(new Fruit("初级系列1", "https://media.example/xq/1111/b1.mp4"));
                list.add(new Fruit("初级系列2", "https://media.example/xq/1111/b2.mp4"));
                list.add(new Fruit("初级系列3", "https://media.example/xq/1111/b3.mp4"));
                list.add(new Fruit("初级系列4", "https://media.example/xq/1111/b4.mp4"));
                list.add(new Fruit("初级系列5", "https://media.example/xq/1111/b5.mp4"));
                intent.putExtra("raw", "https://media.example/xq/1111/b1.mp4");
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
            }
        });

        // Same as view1, with the c1 to c5 videos.
        root.findViewById(R.id.view3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OssVideosActivity.class);
                List<Fruit> list = new ArrayList<>();
                list.add(new Fruit("高级系列1", "https://media.example/xq/1111/c1.mp4"));
                list.add(new Fruit("高级系列2", "https://media.example/xq/1111/c2.mp4"));
                list.add(new Fruit("高级系列3", "https://media.example/xq/1111/c3.mp4"));
                list.add(new Fruit("高级系列4", "https://media.example/xq/1111/c4.mp4"));
                list.add(new Fruit("高级系列5", "https://media.example/xq/1111/c5.mp4"));
                intent.putExtra("raw", "https://media.example/xq/1111/c1.mp4");
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
            }
        });

        // Same as view1, with the d1 to d5 videos.
        root.findViewById(R.id.view4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OssVideosActivity.class);
                List<Fruit> list = new ArrayList<>();
                list.add(new Fruit("残局系列1", "https://media.example/xq/1111/d1.mp4"));
                list.add(new Fruit("残局系列2", "https://media.example/xq/1111/d2.mp4"));
                list.add(new Fruit("残局系列3", "https://media.example/xq/1111/d3.mp4"));
                list.add(new Fruit("残局系列4", "https://media.example/xq/1111/d4.mp4"));
                list.add(new Fruit("残局系列5", "https://media.example/xq/1111/d5.mp4"));
                intent.putExtra("raw", "https://media.example/xq/1111/d1.mp4");
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
            }
        });

        // Same as view1, with the e1 to e5 videos.
        root.findViewById(R.id.view5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OssVideosActivity.class);
                List<Fruit> list = new ArrayList<>();
                list.add(new Fruit("屏风马破五七炮1", "https://media.example/xq/1111/e1.mp4"));
                list.add(new Fruit("屏风马破五七炮2", "https://media.example/xq/1111/e2.mp4"));
                list.add(new Fruit("屏风马破五七炮3", "https://media.example/xq/1111/e3.mp4"));
                list.add(new Fruit("屏风马破五七炮4", "https://media.example/xq/1111/e4.mp4"));
                list.add(new Fruit("屏风马破五七炮5", "https://media.example/xq/1111/e5.mp4"));
                intent.putExtra("raw", "https://media.example/xq/1111/e1.mp4");
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
            }
        });

        // Same as view1, with the f1 to f5 videos.
        root.findViewById(R.id.view6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OssVideosActivity.class);
                List<Fruit> list = new ArrayList<>();
                list.add(new Fruit("大师讲解1", "https://media.example/xq/1111/f1.mp4"));
                list.add(new Fruit("大师讲解2", "https://media.example/xq/1111/f2.mp4"));
                list.add(new Fruit("大师讲解3", "https://media.example/xq/1111/f3.mp4"));
                list.add(new Fruit("大师讲解4", "https://media.example/xq/1111/f4.mp4"));
                list.add(new Fruit("大师讲解5", "https://media.example/xq/1111/f5.mp4"));
                intent.putExtra("raw", "https://media.example/xq/1111/f1.mp4");
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
            }
        });

        // Same as view1, with the g1 to g5 videos.
        root.findViewById(R.id.view7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), OssVideosActivity.class);
                List<Fruit> list = new ArrayList<>();
                list.add(new Fruit("杀伐大全1", "https://media.example/xq/1111/g1.mp4"));
                list.add(new Fruit("杀伐大全2", "https://media.example/xq/1111/g2.mp4"));
                list.add(new Fruit("杀伐大全3", "https://media.example/xq/1111/g3.mp4"));
                list.add(new Fruit("杀伐大全4", "https://media.example/xq/1111/g4.mp4"));
                list.add(new Fruit("杀伐大全5", "https://media.example/xq/1111/g5.mp4"));
                intent.putExtra("raw", "https://media.example/xq/1111/g1.mp4");
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets banner to null so the fragment does not keep the destroyed view tree. Calling this
        // a second time throws IllegalStateException.
        unbinder.unbind();
    }
    /**
     * 用户协议的
     */
    private void showClauseDialog(){
        // Agreement is one boolean under key user_private_agree in the private "user" preferences;
        // a missing key reads as false, so on first launch the dialog is shown.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
        boolean agree = sharedPreferences.getBoolean("user_private_agree", false);
        if (agree){
            return;
        }

        // No parent is given because the AlertDialog supplies its own container for the view.
        View clauseView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_clause, null);
        // show() runs here so the window exists before its size and background are changed below.
        Dialog clauseDialog = new AlertDialog.Builder(getContext())
                .setView(clauseView)
                .show();

        WindowManager.LayoutParams attributes = clauseDialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // Width is four fifths of the screen in integer pixels. Multiplying before dividing keeps
        // precision: 1079 * 4 / 5 = 863, but 1079 / 5 * 4 = 860.
        attributes.width = width * 4 / 5;
        // Height is a fixed 800 pixels and is not scaled by density, so it fills a different share
        // of the screen on different devices.
        attributes.height = 800;
        clauseDialog.getWindow().setAttributes(attributes);
        clauseDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);

        WebView mWebView = clauseView.findViewById(R.id.webView1);
        // The agreement text comes from an HTML file bundled in the app's assets.
        mWebView.loadUrl("file:///android_asset/user_agreement.html");

        CheckBox mCheckBox = clauseView.findViewById(R.id.checkBox);
        Button mButtonSubmit = clauseView.findViewById(R.id.clause_submit);
        // Starts unchecked, so the submit button has no click listener until the box is first
        // ticked.
        mCheckBox.setChecked(false);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mCheckBox.setTextColor(getResources().getColor(R.color.app_blue_color));
                    mButtonSubmit.setTextColor(getResources().getColor(R.color.app_blue_color));
                    // Each tick sets a new listener in place of the old one. Unticking only greys
                    // the button and leaves this listener in place, which is why the handler
                    // checks isChecked again.
                    mButtonSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mCheckBox.isChecked()){
                                // Closes the dialog first, then stores the agreement flag so later
                                // onCreateView calls skip the dialog.
                                clauseDialog.dismiss();

                                SharedPreferences sharedPreferences = getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putBoolean("user_private_agree", true);
                                // commit writes the value synchronously, so it is stored before
                                // this handler returns.
                                editor.commit();
                            }
                        }
                    });
                }else{
                    mCheckBox.setTextColor(getResources().getColor(R.color.clause_gray));
                    mButtonSubmit.setTextColor(getResources().getColor(R.color.clause_gray));
                }
            }
        });

        Button mButtonCancle = clauseView.findViewById(R.id.clause_cancel);
        mButtonCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling ends the whole process, not just the dialog.
                System.exit(0);
            }
        });
        clauseDialog.show();
    }
    /**
     * 填充Banner里面的图片数据
     */
    private void initBanner() {
        // Builds the banner from IMGBean.getData(). The banner calls onBindView for each page to
        // load that item's image and set its click. addBannerLifecycleObserver ties the banner to
        // this fragment's lifecycle, and a CircleIndicator draws the page dots.
        banner.setAdapter(new BannerImageAdapter<IMGBean>(IMGBean.getData()) {
            @Override
            public void onBindView(BannerImageHolder holder, IMGBean data, int position, int size) {
                //圆角
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                // Glide is scoped to the item view, so the request follows that view's lifecycle.
                Glide.with(holder.itemView)
                        .load(data.imgUrl)
                        .apply(options)
                        .into(holder.imageView);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens PrivacyActivity and passes the bound item's clickUrl under key
                        // "url".
                        Intent intent=new Intent(getActivity(), PrivacyActivity.class);
                        intent.putExtra("url",data.clickUrl);
                        startActivity(intent);
                    }
                });
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));
    }

}
