/*
 * Builds styled SpannableStrings for titles, prices, table cells and an agreement line, and maps
 * null or empty values to a "-" placeholder. Most styling methods split the text at a marker (a
 * substring, the full-width "（", a line break or a "."), found by indexOf, and put size, color or
 * bold spans on each side. When the marker is missing, indexOf gives -1 and setSpan throws, so
 * callers must pass text that contains it. getMerchantAgreement is the one method that uses fixed
 * character offsets and adds click handling.
 */
package com.garneno.mdt.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.garneno.mdt.employee.H5Activity;

public class TextUtils {
    /**
     * Only the first occurrence of subText is resized; the true flag makes sp a dip size. For text
     * "¥12" and subText "¥", the span covers 0..1.
     */
    public static SpannableString priceTextStyle(String text, String subText,int sp){
        SpannableString msp = new SpannableString(text);
        msp.setSpan(new AbsoluteSizeSpan(sp,true),text.indexOf(subText),text.indexOf(subText)+subText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return msp;
    }

    public static SpannableString processRequiredUploadTitle(String text){
        SpannableString msp = new SpannableString(text);
        // The first character gets its own color and the rest another, so text must be at least
        // one character long or the 0..1 span throws.
        msp.setSpan(new ForegroundColorSpan(0xffea2717),0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(0xff333333),1,msp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return msp;
    }

    public static SpannableString processUploadTitle(String text){
        SpannableString msp = new SpannableString(text);
        msp.setSpan(new ForegroundColorSpan(0xff333333),0,msp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return msp;
    }

    /**
     * Text before "（" is bold at 16sp, with its first character colored apart; text from "（" to
     * the end is 13sp in a second color. For "*Name（unit）", "*Name" is the bold head and "（unit）"
     * the tail.
     */
    public static SpannableString processRequiredStatisticsTitle(String text){
        SpannableString msp = new SpannableString(text);
        msp.setSpan(new ForegroundColorSpan(0xffea2717),0,1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(0xff333333),1,text.indexOf("（"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(new StyleSpan(Typeface.BOLD),0,text.indexOf("（"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // AbsoluteSizeSpan without the dip flag reads its size as pixels, so the DensityUtil.sp2px
        // result is used as a pixel value.
        msp.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(16.0f)),0,text.indexOf("（"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        msp.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(13.0f)),text.indexOf("（"),text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(0xff999999),text.indexOf("（"),text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return msp;
    }

    /**
     * Same head and tail split at "（" as processRequiredStatisticsTitle, but without a separate
     * color for the first character.
     */
    public static SpannableString processStatisticsTitle(String text){
        SpannableString msp = new SpannableString(text);
        msp.setSpan(new ForegroundColorSpan(0xff333333),0,text.indexOf("（"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(new StyleSpan(Typeface.BOLD),0,text.indexOf("（"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(16.0f)),0,text.indexOf("（"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        msp.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(13.0f)),text.indexOf("（"),text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(0xff999999),text.indexOf("（"),text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return msp;
    }

    /**
     * The first line, up to the first line break, is sized at 15sp; the break and everything after
     * it only get a color span.
     */
    public static SpannableString processTableContent(String text){
        SpannableString msp = new SpannableString(text);
        msp.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(15.0f)),0,text.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(0xff985c27),text.indexOf("\n"),text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return msp;
    }

    /**非空返回*/
    public static String nullReturn_(String txt){
        // Both null and "" come back as "-", so a view never shows an empty field.
        if(txt != null && !"".equals(txt)){
            return txt;
        }
        return "-";
    }

    public static Object nullReturn_(Object txt){
        // Returns "-" for null or for whatever ObjectUtils.isEmpty counts as empty; any other
        // object is returned unchanged.
        if(ObjectUtils.isEmpty(txt)){
            return "-";
        }
        return txt;
    }

    public static boolean NumberGreaterZero(Integer number){
        // A null boxed number returns false before the comparison, which would otherwise throw
        // NullPointerException on unboxing.
        if(ObjectUtils.isEmpty(number)){
            return false;
        }else{
            return number > 0;
        }
    }
    public static boolean NumberGreaterZero(Long number){
        if(ObjectUtils.isEmpty(number)){
            return false;
        }else{
            return number > 0;
        }
    }
    public static boolean NumberGreaterZero(Float number){
        if(ObjectUtils.isEmpty(number)){
            return false;
        }else{
            return number > 0;
        }
    }
    public static boolean NumberGreaterZero(Double number){
        if(ObjectUtils.isEmpty(number)){
            return false;
        }else{
            return number > 0;
        }
    }

    /**
     * The integer part is 23sp, and the decimal point and digits after it are 15sp. For "12.50",
     * 0..2 is large and 2..5 is small; text without "." makes indexOf return -1 and setSpan throw.
     */
    public static SpannableString processMemberExchangePrice(String text){
        SpannableString spanString = new SpannableString(text);
        spanString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(23.0f)), 0, text.indexOf("."), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // ①绝对大小

        // 小数点及之后的部分使用较小字号
        spanString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(15.0f)), text.indexOf("."), text.length(),  Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * The offsets are character counts in the fixed strings: the prefix "我已阅读并同意" is 7 characters,
     * so each link begins at 7. The first title in its brackets spans 7..16, and the second runs
     * from 16 to the end.
     */
    public static SpannableString getMerchantAgreement(boolean ycylPrivacyFlag, Activity activity){
        SpannableString privacyText = null;
        if(ycylPrivacyFlag){

            privacyText = new SpannableString("我已阅读并同意《商户注册协议书》《互联网问诊知情协议书》");
            privacyText.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(@NonNull View widget) {
                    // Every link opens H5Activity with a url, a title and isNotSplicedHost set to
                    // true, and differs only in its url and title.
                    Intent detailsPage = new Intent(activity, H5Activity.class);
                    detailsPage.putExtra("url","https://portal.example/dist/hybridApp/agreement/merchant");
                    detailsPage.putExtra("title","商户注册协议书");
                    detailsPage.putExtra("isNotSplicedHost",true);
                    activity.startActivity(detailsPage);
                }
            },7,16,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            privacyText.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(@NonNull View widget) {
                    Intent detailsPage = new Intent(activity, H5Activity.class);
                    detailsPage.putExtra("url","https://inquiry.example/h5inquiry/view/ycyl.html");
                    detailsPage.putExtra("title","互联网问诊知情协议书");
                    detailsPage.putExtra("isNotSplicedHost",true);
                    activity.startActivity(detailsPage);
                }
            },16, privacyText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }else{
            privacyText = new SpannableString("我已阅读并同意《商户注册协议书》");
            privacyText.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false); // 去掉下划线
                }

                @Override
                public void onClick(@NonNull View widget) {
                    Intent detailsPage = new Intent(activity, H5Activity.class);
                    detailsPage.putExtra("url","https://portal.example/dist/hybridApp/agreement/merchant");
                    detailsPage.putExtra("title","商户注册协议书");
                    detailsPage.putExtra("isNotSplicedHost",true);
                    activity.startActivity(detailsPage);
                }
            },7, privacyText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //为协议文字添加颜色
        privacyText.setSpan(new ForegroundColorSpan(Color.parseColor("#1E9FFF")), 7, privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return privacyText;
    }

    /**
     * Null or empty input gives "-"; otherwise only the first character is drawn at 70% of the
     * surrounding size.
     */
    public static SpannableString initialSmall(String hospitalTitle){
        SpannableString initialAfter = new SpannableString("-");
        if(!android.text.TextUtils.isEmpty(hospitalTitle)){
            initialAfter = new SpannableString(hospitalTitle);
            initialAfter.setSpan(new RelativeSizeSpan(0.7f),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return initialAfter;
    }

}
