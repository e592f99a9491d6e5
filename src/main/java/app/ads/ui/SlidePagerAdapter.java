/*
 * Builds the three pages of an intro slider from one layout, filling each page's logo, dot
 * indicators, title, description and arrow visibility by its position. Arrow taps move the static
 * pager held by SlideActivity, the last page reveals a container, and the get-started button
 * either shows the host's loaded interstitial ad or goes straight to MainActivity.
 */
package app.ads.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.DorriLin.MusicVideoDownloader.R;
import com.DorriLin.MusicVideoDownloader.activity.MainActivity;
import com.DorriLin.MusicVideoDownloader.activity.SlideActivity;

/**
 * Handle slides viewpager
 */
public class SlidePagerAdapter extends PagerAdapter {

    /**
     * Used only to obtain the layout inflater.
     */
    public Context context;
    /**
     * Must be a SlideActivity, because the click handlers cast it; SlideHost itself declares no
     * methods.
     */
    public SlideHost host;

    public SlidePagerAdapter(Context context, SlideHost host) {
        this.context = context;
        this.host = host;
    }

    @Override
    public int getCount() {
        // Fixed page count; instantiateItem fills positions 0, 1 and 2 only.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its own inflated view, as returned from instantiateItem.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed here is the view instantiateItem returned, so removing it undoes that
        // page's addView.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly just before
        // returning.
        View itemView = inflater.inflate(R.layout.slide_screen, container, false);

        ImageView logo = itemView.findViewById(R.id.logo);
        ImageView s1 = itemView.findViewById(R.id.ind1);
        ImageView s2 = itemView.findViewById(R.id.ind2);
        ImageView s3 = itemView.findViewById(R.id.ind3);
        TextView header = itemView.findViewById(R.id.title);
        TextView desc = itemView.findViewById(R.id.desc);
        ImageView next = itemView.findViewById(R.id.next);
        ImageView back = itemView.findViewById(R.id.back);
        Button button = itemView.findViewById(R.id.btnGetStarted);
        LinearLayout linearLayout = itemView.findViewById(R.id.container);

        /**
         * 进入主页事件
         */
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlideActivity activity = (SlideActivity) host;
                // Show interstitial ad.
                InterstitialAd adInstance = activity.interstitialAd;
                // With an ad loaded, this branch starts no activity itself and leaves navigation
                // to whatever callback the ad carries.
                if (adInstance != null) {
                    adInstance.show(activity);
                } else {
                    // 组转到主页
                    Intent intent = new Intent(activity, MainActivity.class);
                    // Clearing the task makes MainActivity the only activity, so Back does not
                    // return to the slides.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);

                    Toast.makeText(activity, "Clicked", Toast.LENGTH_SHORT).show();
                }
            }
        });

        /**
         * 赠送动作
         */
        itemView.findViewById(R.id.giveaway).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the giveaway page in whichever app handles a VIEW intent for that address.
                Activity activity = (SlideActivity) host;
                activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.giveaway.example")));
            }
        });

        /**
         * 下一页动作
         */
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is captured per page, so page 1's arrow moves to page 2; on page 2 this
                // arrow is hidden, so index 3 is never requested.
                SlideActivity.pager.setCurrentItem(position + 1);
            }
        });

        /**
         * 上一页动作
         */
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is hidden on page 0, so a visible arrow never asks for an index below zero.
                SlideActivity.pager.setCurrentItem(position - 1);
            }
        });

        // Each case sets all three indicators so exactly one dot is selected, matching the page
        // shown; a position outside 0 to 2 keeps the layout defaults.
        switch (position) {
            case 0:
                logo.setImageResource(R.drawable.logo1);

                s1.setImageResource(R.drawable.seleted);
                s2.setImageResource(R.drawable.unselected);
                s3.setImageResource(R.drawable.unselected);

                header.setText("What We Offer");
                desc.setText("The Best app  you well ever find\nWe Will Explain to you step by step how to use the app");

                back.setVisibility(View.GONE);
                next.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the container's space reserved while hiding it
                // until page 2.
                linearLayout.setVisibility(View.INVISIBLE);
                break;
            case 1:
                logo.setImageResource(R.drawable.logo2);
                s1.setImageResource(R.drawable.unselected);
                s2.setImageResource(R.drawable.seleted);
                s3.setImageResource(R.drawable.unselected);

                header.setText("How To use");
                desc.setText("Simply just install the app apparently you already did good job after that just read an learn ");

                back.setVisibility(View.VISIBLE);
                next.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.INVISIBLE);
                break;

            case 2:
                logo.setImageResource(R.drawable.logo3);
                s1.setImageResource(R.drawable.unselected);
                s2.setImageResource(R.drawable.unselected);
                s3.setImageResource(R.drawable.seleted);

                header.setText("Special Thanks");
                desc.setText("We Simply wanna thank you for using our app we will give you free GIFT card to Keep you entrained");

                back.setVisibility(View.VISIBLE);
                next.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                break;
        }

        // The container must hold the view before it is returned, since isViewFromObject matches
        // pages by this same view.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Marker type with no methods; the adapter reaches activity members only by casting to
     * SlideActivity.
     */
    public interface SlideHost {

    }

}
