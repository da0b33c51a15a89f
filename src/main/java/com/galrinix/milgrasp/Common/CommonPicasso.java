/*
 * Builds image URLs by joining a base address, the first part of the current subdomain and a
 * relative path, and loads images into ImageViews with Picasso. The string constants act as style
 * keys: each load method uses its key to pick scaling and placeholder or error drawables.
 * showImageWithPicasso builds its URL the same way getFullImageUrl does and then loads it.
 * showImageWithPicassoFromUri skips URL building and loads a Uri directly.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.squareup.picasso.Picasso;

public class CommonPicasso {


    /**
     * These style keys are compared with equals in the load methods. They are public and not
     * final, so reassigning one changes which calls match it.
     */
    public static String user = "user";
    public static String longthin = "longthin";
    public static String logo = "logo";
    public static String bigimage = "bigimage";
    public static String barcode = "barcode";
    public static String book = "book";
    public static String pentry = "pentry";
    public static String chatgroup = "chatgroup";

    /**
     * Joins the CloudFront base, the subdomain and the path with slashes, encoding each space as
     * %20; for example, path "a b.jpg" under subdomain "demo" gives base + "demo/a%20b.jpg". No
     * other characters are encoded.
     */
    public static String getFullImageUrl(Context context, String url) {
        String mSubDomain = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        String url0 = AppConfig.cloudfront_base_url;

        String composedUrl;
        if (CommonValidation.isNotNull(url)) {
            composedUrl = url0 + mSubDomain + "/" + url.replace(" ", "%20");
        } else {
            // Taken when the validation check fails; the url is appended without encoding, and
            // Java concatenation writes a null reference as the text null.
            composedUrl = url0 + mSubDomain + "/" + url;
        }
        return composedUrl;
    }


    /**
     * Same join as getFullImageUrl, but with a fixed base address and no space encoding, so a path
     * that contains spaces passes through unchanged.
     */
    public static String getFullImageUrlS3(Context context, String url) {
        String mSubDomain = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        String url0 = "https://images.example/uploads/";
        String composedUrl = url0 + mSubDomain + "/" + url;


        return composedUrl;
    }


    public static void showImageWithPicassoFromUri(final Context context, ImageView imageView,
                                                   Uri path, int height, int width, String type) {

        // On error, user images fall back to an add-image drawable and every other type uses a
        // square placeholder; both branches center-crop to the given size.
        if (type.equals(user)) {
            Picasso.with(context).load(path)
                    .error(R.drawable.addimagedefault) //this is optional the image to display if error occured
                    .placeholder(R.drawable.loading)
                    .resize(height, width)
                    .centerCrop()
                    .into(imageView);
        } else {
            Picasso.with(context).load(path)
                    .error(R.drawable.placeholdersquare) //this is optional the image to display if error occured
                    .placeholder(R.drawable.loading)
                    .resize(height, width)
                    .centerCrop()
                    .into(imageView);
        }

    }


    public static void showImageWithPicasso(final Context context, ImageView imageView, String url,
                                            int height, int width, String type) {

        String image_url;
        String mSubDomain = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        String url0 = AppConfig.cloudfront_base_url;
        // Same composition as getFullImageUrl, repeated inline, so a change to one must be copied
        // to the other.
        if (CommonValidation.isNotNull(url)) {
            image_url = url0 + mSubDomain + "/" + url.replace(" ", "%20");
        } else {
            image_url = url0 + mSubDomain + "/" + url;
        }

        Log.d("url", image_url);


        // These are separate ifs, not else-ifs; because the keys differ, at most one branch runs,
        // and an unknown type loads nothing and leaves the ImageView untouched.
        if (type.equals(user)) {

            Picasso.with(context).load(image_url)
                    .resize(height, width)
                    .centerCrop()
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.userdefault).into(imageView);

        }


        // Big images, long-thin banners, logos and barcodes use fit with centerInside, which
        // scales to the view's laid-out size and keeps the whole image visible, so height and
        // width are ignored for these types.
        if (type.equals(bigimage)) {
            Picasso.with(context).load(image_url).fit()
                    .centerInside()
                    .placeholder(R.drawable.loading)
                    .error(R.drawable.placeholdersquare).into(imageView);
        }

        if (type.equals(longthin)) {
            Picasso.with(context).load(image_url).fit()
                    .centerInside()
                    .placeholder(R.drawable.placeholder_long_thin)
                    .error(R.drawable.placeholder_long_thin).into(imageView);
        }

        if (type.equals(logo)) {
            Picasso.with(context).load(image_url).fit()
                    .centerInside()
                    .placeholder(R.drawable.testplace)
                    .error(R.drawable.milgrasplogo).into(imageView);
        }

        // Book and pantry images are loaded without any resize, and each uses one drawable as both
        // placeholder and error image.
        if (type.equals(book)) {
            Picasso.with(context)
                    .load(image_url)
                    .placeholder(R.drawable.book_placeholder).
                    error(R.drawable.book_placeholder).into(imageView);
        }


        // Chat group images are resized but given no crop mode.
        if (type.equals(chatgroup)) {
            Picasso.with(context)
                    .load(image_url)
                    .resize(height, width)
                    .placeholder(R.drawable.ic_group_chat_default).
                    error(R.drawable.ic_group_chat_default).into(imageView);
        }

        if (type.equals(pentry)) {
            Picasso.with(context)
                    .load(image_url)
                    .placeholder(R.drawable.pantry_default).
                    error(R.drawable.pantry_default).into(imageView);
        }



        if (type.equals(barcode)) {
            Picasso.with(context).load(image_url).fit()
                    .centerInside()
                    .placeholder(R.drawable.placeholder_barcode)
                    .error(R.drawable.placeholder_barcode).into(imageView);
        }


    }


}
