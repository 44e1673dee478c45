/*
 * Shows Millennial Media banners inside Corona's overlay view, plus interstitials. init keeps the
 * banner and interstitial IDs and builds the interstitial object. cacheInterstitial fetches only
 * when no ad is available yet, and showInterstitial either displays one or reports a close at
 * once. showBanner chooses a size from its Lua arguments and posts ShowBannerPoster, which first
 * removes any current banner and then builds, places and loads a new one. The banner's listener
 * sets delayHideBanner while the ad's overlay is open, and hideBanner skips removal during that
 * time. Results flow through the wrappers made in addWrappers.
 */
package br.com.draderex.tpnlibrary;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ansca.corona.CoronaEnvironment;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.naef.jnlua.LuaState;

/**
 * A plugin used to show banner and interstitial ads with Millennial Media.
 */
public class TPNMMedia extends TPNAdNetwork
		implements TPNBannerNetwork, TPNInterstitialNetwork
{

	/**
	 * Banner sizes are in dp (phone 320x50, medium tablet 480x60, large tablet 728x90) and are
	 * converted to pixels in ShowBannerPoster.
	 */
	private final static int BANNER_AD_WIDTH = 320;
	private final static int BANNER_AD_HEIGHT = 50;
  	private final static int MED_TABLET_BANNER_WIDTH = 480;
	private final static int MED_TABLET_BANNER_HEIGHT = 60;
  	private final static int LARGE_TABLET_BANNER_WIDTH = 728;
  	private final static int LARGE_TABLET_BANNER_HEIGHT = 90;
	private String bannerId;
	private String interstitialId;
	/**
	 * Layout currently added to the overlay, or null when no banner is shown; it is only touched
	 * from UI-thread runnables.
	 */
	private RelativeLayout bannerLayout;
	private MMAdView bannerView;
	private MMInterstitial interstitial;
	/**
	 * True between the banner's overlay-launched and overlay-closed callbacks.
	 */
	private boolean delayHideBanner = false;

    /**
     * Wrapper à ser usado para avisar o resultado das requisições de banner
     */
    private BannerWrapper bannerWrapper;

    /**
     * Wrapper à ser usado para avisar o resultado das requisições de interstitial
     */
    private InterstitialWrapper interstitialWrapper;

	@Override
	protected void init(LuaState L)
	{
		// Both arguments are optional; the interstitial object is created only when argument 2 is
		// a string, and the interstitial methods below dereference it.
		if (L.isString(1))
		{
			String bannerId = L.checkString(1);
			if (bannerId != "")
			{
				this.bannerId = bannerId;
			}
		}

		if (L.isString(2))
		{
			String interstitialId = L.checkString(2);
			if (interstitialId != "")
			{
				this.interstitialId = interstitialId;
				interstitial = new MMInterstitial(CoronaEnvironment.getApplicationContext());
			    interstitial.setApid(this.interstitialId);
			}
		}

	}

    @Override
    public void showInterstitial (LuaState L)
    {
        CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {

            public void run() {
                // When nothing is available a close is reported right away, so the Lua side still
                // gets an end event.
                if (interstitial.isAdAvailable()) {
                    interstitial.display();
                } else {
                    interstitialWrapper.notifyInterstitialClosed();
                }
            }
        });
    }

    @Override
    public void cacheInterstitial(LuaState L)
    {
        CoronaEnvironment.getCoronaActivity().runOnUiThread(new Runnable() {

            public void run() {
                // An ad that is already available is reported as loaded without a new fetch.
                if(interstitial.isAdAvailable()){
                    interstitialWrapper.notifyInterstitialLoaded(true);
                }else{
                    interstitial.fetch(null, new RequestListener(){

                        @Override
                        public void MMAdOverlayClosed(MMAd ad) {

                        }

                        @Override
                        public void MMAdOverlayLaunched(MMAd ad) {

                        }

                        @Override
                        public void MMAdRequestIsCaching(MMAd ad) {

                        }

                        @Override
                        public void onSingleTap(MMAd ad) {

                        }

                        @Override
                        public void requestCompleted(MMAd ad) {
                            // Only requestCompleted and requestFailed report, as loaded true and
                            // false.
                            interstitialWrapper.notifyInterstitialLoaded(true);
                        }

                        @Override
                        public void requestFailed(MMAd ad, MMException exception) {
                            interstitialWrapper.notifyInterstitialLoaded(false);
                        }
                    });
                }



            }
        });
    }

    @Override
    public boolean hasInterstitialReady(LuaState L)
    {
        // Queried directly on the calling thread, unlike show and cache.
        return interstitial.isAdAvailable();
    }

    /**
     * Shows a banner at the given position, sized for phone or tablet.
     *
     * @param L
     *            Reference to the Lua state.
     */
    @Override
    public void showBanner(LuaState L)
    {
    	// Arguments: x, y, an on-phone flag and a size name; the size name must be present even
    	// when unused on phones.
    	int x = L.checkInteger(1);
        int y = L.checkInteger(2);
        final boolean onPhone = L.checkBoolean(3);
        final String adSize = L.checkString(4);

        Activity activity = CoronaEnvironment.getCoronaActivity();
        //Run on UI thread
        if(onPhone){
        	 activity.runOnUiThread(new ShowBannerPoster(x,y,BANNER_AD_WIDTH,BANNER_AD_HEIGHT));
        }else{
        	if(adSize.equalsIgnoreCase("largeBanner")){
        		activity.runOnUiThread(new ShowBannerPoster(x,y,LARGE_TABLET_BANNER_WIDTH,LARGE_TABLET_BANNER_HEIGHT));
        	}else{
        		activity.runOnUiThread(new ShowBannerPoster(x,y,MED_TABLET_BANNER_WIDTH,MED_TABLET_BANNER_HEIGHT));
        	}

        }

    }

    /**
     * Removes the banner unless hiding is being delayed.
     */
    @Override
    public void hideBanner()
    {
    	// While an ad overlay is open the banner stays, and this hide request is dropped rather
    	// than queued.
    	if(!delayHideBanner)
         CoronaEnvironment.getCoronaActivity().runOnUiThread(new HideBannerPoster());
    	else
    		Log.i("TPNMMedia","Overlay open, wont hide");
    }



    @Override
	public void setAutorefresh(boolean autoRefresh) {
		//Nothing to do
	}

    /**
     * Carries position and dp size from the calling thread to the UI thread.
     */
    private class ShowBannerPoster implements Runnable{

    	private int x;
    	private int y;
    	private int width;
    	private int height;

    	public ShowBannerPoster(int x, int y, int width, int height){
    		this.x = x;
    		this.y = y;
    		this.width = width;
    		this.height = height;
    	}

    	@Override
    	public void run() {
            // Runs the hide inline on this UI-thread pass, so the old layout is removed before
            // bannerLayout is replaced and only one banner sits in the overlay.
            new HideBannerPoster().run();
            //Create the banner view and add it to the Corona overlay view
            Context applicationContext = CoronaEnvironment.getApplicationContext();
            bannerView = new MMAdView(applicationContext);
            bannerView.setApid(bannerId);
            bannerView.setId(MMSDK.getDefaultAdId());
            bannerView.setWidth(width);
            bannerView.setHeight(height);

            // Example: 320 dp at density 2.0 gives 640 px; the cast drops any fraction. The x and
            // y margins are used as given, without conversion.
            int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, applicationContext.getResources().getDisplayMetrics());
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, applicationContext.getResources().getDisplayMetrics());

            bannerLayout = new RelativeLayout(applicationContext);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w,h);
            params.leftMargin = x;
            params.topMargin = y;

            bannerLayout.addView(bannerView,params);
            bannerView.setListener(new RequestListener() {
				@Override
				public void MMAdOverlayClosed(MMAd ad) {
					delayHideBanner = false;
				}

				@Override
				public void MMAdOverlayLaunched(MMAd ad) {
					delayHideBanner = true;
				}

				@Override
				public void MMAdRequestIsCaching(MMAd ad) {
					//Nothing to do here
				}

				@Override
				public void onSingleTap(MMAd ad) {
					// Nothing to do here
				}

				@Override
				public void requestCompleted(MMAd ad) {
					bannerWrapper.notifyBannerLoaded(true);
				}

				@Override
				public void requestFailed(MMAd ad, MMException exception) {
					bannerWrapper.notifyBannerLoaded(false);
				}

			});

            FrameLayout coronaView = CoronaEnvironment.getCoronaActivity().getOverlayView();
            coronaView.addView(bannerLayout);

            // The ad request is made after the layout is attached to the overlay.
            bannerView.getAd();
    	}

    }

    private class HideBannerPoster implements Runnable{

    	@Override
    	public void run() {
    		// Calling this with no banner does nothing; nulling bannerLayout makes repeated hides
    		// harmless, while bannerView keeps its last value.
    		if (bannerLayout != null)
            {
                //Remove the banner from the Corona view
                FrameLayout coronaView = CoronaEnvironment.getCoronaActivity().getOverlayView();
                coronaView.removeView(bannerLayout);

                //Remove reference from Corona object
                bannerLayout = null;
            }

    	}

    }

    /**
     * Wrapper fields are assigned here and used by every callback above.
     */
    @Override
    protected void addWrappers() {
        wrappers.add(bannerWrapper = new BannerWrapper(this));
        wrappers.add(interstitialWrapper = new InterstitialWrapper(this));
    }

	@Override
	public String getModuleName() {
		return "TPNMMedia";
	}

}
