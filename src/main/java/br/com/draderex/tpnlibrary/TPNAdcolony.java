/*
 * Bridges Lua calls to the AdColony SDK for plain video interstitials and rewarded (V4VC) videos.
 * init reads the store, app ID and two zone IDs from Lua, registers a Corona lifecycle listener
 * once, and configures AdColony on the UI thread with this object as its availability and reward
 * listener. Each show call builds a fresh ad object on the UI thread, while readiness is read from
 * AdColony's zone status. SDK callbacks report to the wrappers created in addWrappers, so those
 * wrapper fields must be set before any callback arrives.
 */
package br.com.draderex.tpnlibrary;

import com.ansca.corona.CoronaEnvironment;
import com.ansca.corona.CoronaRuntime;
import com.ansca.corona.CoronaRuntimeListener;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.naef.jnlua.LuaState;

public class TPNAdcolony extends TPNAdNetwork implements TPNInterstitialNetwork, TPNIncentivizedInterstitialNetwork,
		AdColonyAdListener, AdColonyV4VCListener, AdColonyAdAvailabilityListener
{	
	/**
	 * Filled in init; the interstitial zone drives plain videos and availability, the rewarded
	 * zone drives V4VC videos.
	 */
	private String interstitialZoneID;
	private String rewardedZoneID;
	private String appId;
	private String appStore;
	
	private InterstitialWrapper interstitialWrapper;
	private IncentivizedInterstitialWrapper incentivizedInterstitialWrapper;
	/**
	 * Non-null only while a listener is registered; reset on exit so a later init registers again.
	 */
	private CoronaRuntimeEventHandler       coronaRuntimeEventHandler;
    /**
     * Replaced on every show call; only the most recent ad object is kept.
     */
    private  AdColonyVideoAd ad;
    private  AdColonyV4VCAd  v4vc_ad;
	
	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zone_id)
	{
		interstitialWrapper.notifyInterstitialLoaded(available);
	}
	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad){
		notifyVideoEnded();
		interstitialWrapper.notifyInterstitialClosed();
	}
	public void onAdColonyAdStarted ( AdColonyAd ad ){
		notifyVideoStarted();
	}
	@Override
	public void onAdColonyV4VCReward ( AdColonyV4VCReward reward ){
		incentivizedInterstitialWrapper.notifyIncentivizedInterstitialClosed(reward.success());
	}
	@Override
	protected void init(LuaState L)
	{
		// Lua arguments 1 to 4 must all be present as strings, in this order.
		appStore = L.checkString(1);
		appId = L.checkString(2);
		interstitialZoneID = L.checkString(3);
		rewardedZoneID = L.checkString(4);
		// Guards against adding a second runtime listener when init runs more than once.
		if(coronaRuntimeEventHandler==null)
        {
        	coronaRuntimeEventHandler = new CoronaRuntimeEventHandler();
            CoronaEnvironment.addRuntimeListener(coronaRuntimeEventHandler);
        }
		
		TPNTaskDispatcher.runOnUiThread( new Runnable()
        {
        	@Override
        	public void run()
        	{
        		// Listeners are added after configure, in the same UI-thread task.
        		AdColony.configure( CoronaEnvironment.getCoronaActivity(), appStore, appId, interstitialZoneID, rewardedZoneID);
        		AdColony.addAdAvailabilityListener(TPNAdcolony.this);
        		AdColony.addV4VCListener(TPNAdcolony.this);
        	}
        });
		
		
	}
	@Override
	protected void addWrappers()
	{
		wrappers.add(interstitialWrapper = new InterstitialWrapper(this));
		wrappers.add(incentivizedInterstitialWrapper = new IncentivizedInterstitialWrapper(this));
	}
	@Override
	public void cacheIncentivizedInterstitial(LuaState L)
	{
	}
	@Override
	public void showIncentivizedInterstitial(LuaState L)
	{
		
		TPNTaskDispatcher.runOnUiThread( new Runnable()
        {
			@Override
			public void run()
			{
				v4vc_ad = new AdColonyV4VCAd(rewardedZoneID);
				v4vc_ad.show();
			}
                			
        });
		
	
		
	}
	@Override
	public boolean hasIncentivizedInterstitialReady(LuaState L)
	{
		// Ready only when the status string is exactly "active"; any other status counts as not
		// ready.
		return  (AdColony.statusForZone(rewardedZoneID).equals("active"));
	}
	@Override
	public void showInterstitial(LuaState L)
	{
		
			TPNTaskDispatcher.runOnUiThread( new Runnable()
	        {
				@Override
				public void run()
				{
					ad = new AdColonyVideoAd(interstitialZoneID).withListener(TPNAdcolony.this);
					ad.show();
				}
	                			
	        });
			
			
	}
	@Override
	public void cacheInterstitial(LuaState L)
	{
	}
	@Override
	public boolean hasInterstitialReady(LuaState L)
	{
		
		return (AdColony.statusForZone(interstitialZoneID).equals("active"));
	}
	@Override
	public String getModuleName() {
		return "TPNAdcolony";
	}
	/**
	 * Pauses and resumes AdColony on the UI thread as the Corona runtime suspends and resumes.
	 */
	private class CoronaRuntimeEventHandler implements CoronaRuntimeListener
	{

		public void onLoaded(CoronaRuntime runtime)
		{
		}

		public void onStarted(CoronaRuntime runtime)
		{
		}

		public void onResumed(CoronaRuntime runtime){
			CoronaEnvironment.getCoronaActivity().runOnUiThread( new Runnable()
            {
            	@Override
            	public void run()
            	{
            		AdColony.resume(CoronaEnvironment.getCoronaActivity());  
            	}
            });
		}

		
		public void onSuspended(CoronaRuntime runtime){
			CoronaEnvironment.getCoronaActivity().runOnUiThread( new Runnable()
            {
            	@Override
            	public void run()
            	{
            		AdColony.pause();
            	}
            });
		}

		public void onExiting(CoronaRuntime runtime)
		{
			// Unregistering and nulling the field lets the next init register a fresh handler.
			CoronaEnvironment.removeRuntimeListener(this);
			coronaRuntimeEventHandler = null;
		}
	}
}
