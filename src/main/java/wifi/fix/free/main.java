/*
 * Hosts the app's single screen on the B4A runtime, forwarding Android lifecycle, key, menu and
 * permission callbacks to event subs looked up by name through the process-wide BA. The
 * view-dependent setup is deferred: onCreate installs a BALayout and polls it with WaitForLayout,
 * and only after the first non-zero layout does afterFirstLayout build the per-instance BA, run
 * the process and activity globals, and raise activity_create and activity_resume in that order.
 * The event subs then build the UI, start a one-second timer that mirrors the WiFi on/off state,
 * and rotate four promo texts every five seconds. Three fix buttons check connectivity, confirm
 * through a dialog, and either show an interstitial ad on Cancel or run a root shell script on
 * Yes. The subs share static fields and reach views through mostCurrent, so they assume a
 * foreground instance exists.
 */
package wifi.fix.free;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The lifecycle code runs on the main thread, as do the static event subs below, which is why they
 * can share static state without locking.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance now in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause. Every event sub reads views through it, so they need it to be non-null.
	 */
	public static main mostCurrent;
	/**
	 * Keeps WaitForLayout from calling afterFirstLayout more than once per instance. onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA or finishes a previous instance, and it is passed to
	 * activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    /**
     * Ensures _process_globals runs once per process, even though afterFirstLayout runs for every
     * new instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate and kept for the life of the process. Events for every
	 * instance are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this layout. It stays null until the first layout completes, which
	 * is what onResume tests to tell creation from a plain resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing, so that the next onCreate
     * can finish it.
     */
    public static WeakReference<Activity> previousOne;
    public static Accessibility _accessibilityhelper = null;
/**
 * Raises timer1 ticks every 1000 ms once activity_create initializes it. It is enabled in create,
 * resume and the WiFi button handler, and disabled in pause.
 */
public static Timer _wifistatustimer = null;
/**
 * Raises timerAd ticks every 5000 ms. It is created disabled and is switched on only by
 * activity_resume.
 */
public static Timer _adtimer = null;
public static boolean _isrooted = false;
public static boolean _usetestads = false;
/**
 * Exactly four promo strings: blank after _process_globals, then filled by activity_create and
 * cycled by _timerad_tick through _adindex.
 */
public static String[] _adtexts = null;
public static int _adindex = 0;
/**
 * User font scale, read in activity_create before _b4a_scaletextinpanel divides text sizes by it.
 */
public static float _fontscale = 0f;
public static int _dialogresult = 0;
/**
 * Result of the most recent _isonline call. It is refreshed on first creation, on every resume and
 * on every fix-button click.
 */
public static boolean _hasinternet = false;
public static boolean _bluetoothenabled = false;
/**
 * Activity-scoped objects from here down are replaced with fresh instances by _globals each time
 * an instance is created, so they never carry views from an older instance.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public amgsoft.ag.wifi.WifiLib _wifilib = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _greygradient = null;
public anywheresoftware.b4a.objects.drawable.GradientDrawable _backgroundgradient = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _appicon = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _warning = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _ad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _mwadi = null;
public flm.b4a.betterdialogs.BetterDialogs _betterdialogs = null;
public amgsoft.ag.utils.AmgLib _amglib = null;
public amgsoft.ag.otherlib.OtherLib _otherlib = null;
public anywheresoftware.b4a.objects.Serial.BluetoothAdmin _bluetoothadmin = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _btoff = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bton = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _btimage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btbtn = null;
public com.tchart.materialcolors.MaterialColors _mcolors = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ppolicy = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpnpanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vpnimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _addetails = null;
public anywheresoftware.b4a.objects.LabelWrapper _vpnlabel = null;
/**
 * Caches whether activity_keypress exists; null means the lookup has not run yet. The field after
 * it does the same for activity_keyup.
 */
private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA and loads its sub table. A later
		// creation instead finishes a still-live paused instance, so only one copy remains.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "wifi.fix.free", "wifi.fix.free.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
        // Set before the layout exists so that WaitForLayout, which reads the static field, polls
        // this instance.
        processBA.runHook("oncreate", this, null);
		mostCurrent = this;
        // Drops the link to the old instance's BA until afterFirstLayout installs the new one, so
        // no event reaches a BA whose views belong to another instance.
        processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		// Cleared so the WaitForLayout run for this instance is not skipped because of an earlier
		// instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is passed to the starter helper, and layout polling begins here, 5 ms
        // later, only when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Runs once the layout has a real size, so that percentage and dip calculations in
	 * activity_create see the final dimensions. It returns early if another instance became
	 * current while it waited.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "wifi.fix.free", "wifi.fix.free.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new instance before the globals and create
        // events are raised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "wifi.fix.free.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must exist before activity_create: that sub calls Initialize on the wrappers
        // _globals creates, and would hit null fields without it.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create event, so that sub sees FirstTime true exactly once per
		// process.
		isFirst = false;
		// If the instance lost the foreground while activity_create ran, onPause will have cleared
		// mostCurrent, and the resume below is skipped.
		if (this != mostCurrent)
			return;
        // The first resume is raised here because onResume ran before activityBA existed and
        // skipped posting it.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu, present from API 11, is called through reflection so menu items
        // added during activity_create are shown. A failure is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    @Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // Enables the action-bar home button, through reflection, only when a handler for its
            // click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation. Without items, false is returned and
        // no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // On API 11 and later, items flagged addToBar are shown in the action bar when
                    // there is room.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA's locale so the _click sub is found the same
			// way subs are matched elsewhere.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is consumed here only to raise its event. Other items go through their own
    // click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
     public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are raised only when a handler exists, so no lookup work is done otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item's title as the sender, and always reports the click
	 * as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The lookup runs once per instance and its result is cached for later key presses.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the event is raised later from the
            // handler. If the sub then returns false, runDirectly finishes the activity.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are raised synchronously, and they fall through to the default
                // handling only when the sub returns false.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
           Boolean res =  (Boolean)processBA.raiseEvent2( _activity, false, "activity_keyup", false, keyCode);
    		// A null result, meaning no Boolean came back, counts as handled, the same as true.
    		if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
   	
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance paused before its first layout never raised create, so no pause event is
        // raised for it either.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed, so a rotation or a backgrounded app reports
        // false.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // mostCurrent is cleared before the weak reference is stored, so posted resume messages
        // and layout polls for this instance stop.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs to be finished by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

	@Override 
	public void onResume() {
		super.onResume();
        // The resume event is posted rather than raised inline, so it runs after the platform
        // finishes resuming.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
            
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Carries the instance it was posted for and drops the event if another instance became
     * current, or this one paused, before the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results are handed to the BA first, which routes them to whatever started the request,
        // and then to the hook with only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raising the globals sub runs _globals, which recreates the activity-scoped wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        // Only the first permission is reported; an empty request reports "" and false.
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == PackageManager.PERMISSION_GRANTED};
        else
            o = new Object[] {"", false};
        // The event is delivered through the BA's cross-thread path rather than called directly
        // from this callback.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }


/**
 * True from onCreate or onResume until the next onPause.
 */
public static boolean isAnyActivityVisible() {
    return mostCurrent != null;}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Fills all four slots sized by _process_globals, so index 3 is the last one _timerad_tick shows
// before wrapping.
_adtexts[0] = "Solid VPN provide users with a fast,"+anywheresoftware.b4a.keywords.Common.CRLF+"reliable and stable VPN service that works perfectly with WiFi and 3G connections.";
_adtexts[1] = "Unlimited Bandwidth"+anywheresoftware.b4a.keywords.Common.CRLF+"AES-256 Bit Encryption"+anywheresoftware.b4a.keywords.Common.CRLF+"Encrypting DNS Requests With AES-256 Bit";
_adtexts[2] = "Reliable Connection"+anywheresoftware.b4a.keywords.Common.CRLF+"Unblocking Websites"+anywheresoftware.b4a.keywords.Common.CRLF+"No logs";
_adtexts[3] = "Fast Browsing & Video Streaming"+anywheresoftware.b4a.keywords.Common.CRLF+"No trials and no limitations"+anywheresoftware.b4a.keywords.Common.CRLF+"You can simply connect"+anywheresoftware.b4a.keywords.Common.CRLF+"with one click";
mostCurrent._wifilib.Initialize(processBA);
// The event names route ticks to _timer1_tick and _timerad_tick. The intervals are 1000 ms and
// 5000 ms.
_wifistatustimer.Initialize(processBA,"timer1",1000);
_adtimer.Initialize(processBA,"timerAd",5000);
// The ad timer stays off here, and activity_resume, which follows create, turns it on.
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._bluetoothadmin.Initialize(processBA,"bta");
mostCurrent._amglib.Initialize(processBA);
mostCurrent._btoff.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btoff.png");
mostCurrent._bton.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bt.png");
// _process_globals sets _usetestads to false, so the second unit ID is used unless that flag is
// changed.
if (_usetestads) { 
mostCurrent._mwadi.Initialize(processBA,"mwadi","ca-app-pub-3940256099942544/1033173712");
 }else {
mostCurrent._mwadi.Initialize(processBA,"mwadi","YOUR_INTERSTITIAL_AD_UNIT_ID");
 };
// The first interstitial load. _mwadi_adclosed and resume with internet trigger later loads.
mostCurrent._mwadi.LoadAd();
mostCurrent._appicon.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()));
// Read before the text-scaling call below, which divides by this value.
_fontscale = _accessibilityhelper.GetUserFontScale();
// Until layout 1 is loaded, the view wrappers from _globals are unbound, so any view access has to
// follow this line.
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
mostCurrent._vpnlabel.setText(BA.ObjectToCharSequence("Solid VPN provide users with a fast, reliable and stable VPN service that works perfectly with WiFi and 3G connections."));
// Centres the warning label, a 10 dip gap and the bitmap beside it. For example, a 1080 px screen,
// a 400 px label, a 64 px bitmap and a 30 px gap at density 3 give (1080 - 494) / 2 = 293 px.
mostCurrent._warning.setLeft((int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-(mostCurrent._warning.getWidth()+mostCurrent._bton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10)))/(double)2));
_bluetoothenabled = mostCurrent._bluetoothadmin.IsEnabled();
mostCurrent._warning.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._warning.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._warning.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The initial text and image match the current WiFi state. From then on timer1 refreshes them
// every second.
if (mostCurrent._wifilib.isWiFiEnabled(processBA)) { 
mostCurrent._warning.setText(BA.ObjectToCharSequence("WiFi is ON"));
mostCurrent._btimage.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bton.getObject()));
mostCurrent._btbtn.setText(BA.ObjectToCharSequence("Turn Off WiFi"));
 }else {
mostCurrent._warning.setText(BA.ObjectToCharSequence("WiFi is OFF"));
mostCurrent._btimage.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._btoff.getObject()));
mostCurrent._btbtn.setText(BA.ObjectToCharSequence("Turn On WiFi"));
 };
// Only the activity's direct children are scaled. Nested ViewGroups are skipped, not searched.
_b4a_scaletextinpanel((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
// A five-stop green gradient drawn from dark at the bottom to light at the top.
mostCurrent._backgroundgradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{mostCurrent._mcolors.getmd_green_900(),mostCurrent._mcolors.getmd_green_800(),mostCurrent._mcolors.getmd_green_700(),mostCurrent._mcolors.getmd_green_200(),mostCurrent._mcolors.getmd_green_100()});
mostCurrent._greygradient.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray});
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(mostCurrent._backgroundgradient.getObject()));
// Full-width sizing here is later overridden by the orientation branch.
mostCurrent._button1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._button2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._button3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
mostCurrent._btbtn.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
// Places the bitmap 5 dip above the label and 10 dip to its right, the same gap used in the
// centring above.
mostCurrent._btimage.setTop(mostCurrent._warning.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
mostCurrent._btimage.setLeft(mostCurrent._warning.getLeft()+mostCurrent._warning.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
if (_usetestads) { 
mostCurrent._ad.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-3940256099942544/6300978111",mostCurrent._ad.SIZE_SMART_BANNER);
 }else {
mostCurrent._ad.Initialize2(mostCurrent.activityBA,"Ad","YOUR_BANNER_AD_UNIT_ID",mostCurrent._ad.SIZE_SMART_BANNER);
 };
int _adsize = 0;
// Screens under 6 inches get a 50 dip banner, and larger ones get 90 dip. At density 2 that is 100
// px or 180 px. Both orientations on small screens use 50 dip.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) { 
_adsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 }else {
_adsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 };
 }else {
_adsize = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 };
// Pins the banner to the bottom edge at full width: its top is the screen height minus the banner
// height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-_adsize,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_adsize);
mostCurrent._ad.LoadAd();
// Runs only on the first creation. The thread policy is relaxed before _isonline, which resolves a
// host name on the calling thread.
if (_firsttime) { 
_allowmainthreadnetwork();
_hasinternet = _isonline();
 };
// Landscape: four buttons at 80% width starting at 10%, so 1536 px wide at 192 px on a 1920 px
// screen. Portrait (else) uses 70% at 15%, so 756 px at 162 px on 1080 px. Both are centred.
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent._button1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA));
mostCurrent._button2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA));
mostCurrent._button3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA));
mostCurrent._btbtn.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(80,mostCurrent.activityBA));
mostCurrent._button1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA));
mostCurrent._button2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA));
mostCurrent._button3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA));
mostCurrent._btbtn.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(10,mostCurrent.activityBA));
mostCurrent._vpnpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vpnlabel.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Its width is taken from the screen height because the label is rotated 90 degrees below, which
// makes its width run vertically.
mostCurrent._vpnlabel.setWidth(anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._vpnlabel.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
mostCurrent._vpnlabel.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA));
 }else {
mostCurrent._vpnpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vpnlabel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button1.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(70,mostCurrent.activityBA));
mostCurrent._button2.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(70,mostCurrent.activityBA));
mostCurrent._button3.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(70,mostCurrent.activityBA));
mostCurrent._btbtn.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(70,mostCurrent.activityBA));
// Leaves room on the left for the rotated policy button, whose height becomes its horizontal
// extent once rotated, plus a 15 dip margin.
mostCurrent._vpnpanel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-mostCurrent._ppolicy.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(15));
mostCurrent._button1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA));
mostCurrent._button2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA));
mostCurrent._button3.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA));
mostCurrent._btbtn.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA));
mostCurrent._vpnpanel.setLeft(mostCurrent._ppolicy.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
 };
// WiFi polling starts only after every view it updates is positioned.
_wifistatustimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ppolicy.setLeft(mostCurrent._ppolicy.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
// Sized from the screen height because the 90-degree rotation below turns the button's width into
// its vertical length.
mostCurrent._ppolicy.setWidth(anywheresoftware.b4a.keywords.Common.PerYToCurrent(80,mostCurrent.activityBA));
_rotateview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._ppolicy.getObject()))),90);
_rotateview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vpnlabel.getObject()))),90);
// Marquee is applied last, after the label's size, visibility and rotation are final.
_makelabelmarquee();
return "";
}
/**
 * Stops both timers so no tick touches views while mostCurrent is null, and pauses the banner.
 * activity_resume restores all three.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_wifistatustimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ad.Pause();
return "";
}
/**
 * Also runs right after activity_create on the first start. The connectivity check here also
 * enables or disables the three fix buttons.
 */
public static String  _activity_resume() throws Exception{
_wifistatustimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_adtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_hasinternet = _isonline();
// When offline, the user is told and the interstitial is not reloaded. The banner is still
// resumed.
if (_hasinternet==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Please connect to the internet to support us"+anywheresoftware.b4a.keywords.Common.CRLF+"Restart App after Connecting","No Internet Connection",mostCurrent.activityBA);
 };
if (_hasinternet) { 
mostCurrent._mwadi.LoadAd();
mostCurrent._activity.Invalidate();
 };
mostCurrent._ad.Resume();
return "";
}
/**
 * Banner and interstitial event handlers with an empty body do nothing. They only exist to receive
 * those events.
 */
public static String  _ad_adscreendismissed() throws Exception{
return "";
}
/**
 * A failed banner load disables the fix buttons. They come back when _ad_receivead or an online
 * _isonline check enables them.
 */
public static String  _ad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Please connect to the internet to support us"+anywheresoftware.b4a.keywords.Common.CRLF+"Restart app after connecting","No Internet Connection",mostCurrent.activityBA);
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _ad_presentscreen() throws Exception{
return "";
}
public static String  _ad_receivead() throws Exception{
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// A received banner also requests an interstitial if none is ready yet.
if (mostCurrent._mwadi.getReady()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mwadi.LoadAd();
 };
return "";
}
/**
 * Switches WiFi through the system WiFi service's setWifiEnabled. The label, image and button text
 * are not changed here; the next timer1 tick picks up the new state within a second.
 */
public static String  _btbtn_click() throws Exception{
_bluetoothenabled = mostCurrent._bluetoothadmin.IsEnabled();
_wifistatustimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._wifilib.isWiFiEnabled(processBA)) { 
new JavaObject().InitializeContext(processBA).RunMethodJO("getSystemService",new Object[]{"wifi"}).RunMethod("setWifiEnabled",new Object[]{anywheresoftware.b4a.keywords.Common.False});
 }else if (mostCurrent._wifilib.isWiFiEnabled(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
new JavaObject().InitializeContext(processBA).RunMethodJO("getSystemService",new Object[]{"wifi"}).RunMethod("setWifiEnabled",new Object[]{anywheresoftware.b4a.keywords.Common.True});
 };
return "";
}
public static String  _button1_click() throws Exception{
// _isonline already sets the buttons' enabled state. The extra disabling below runs only on the
// offline path, together with a message.
_hasinternet = _isonline();
if (anywheresoftware.b4a.keywords.Common.Not(_hasinternet)) { 
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox("Please connect to the internet to support us"+anywheresoftware.b4a.keywords.Common.CRLF+"Restart app after connecting","No Internet Connection",mostCurrent.activityBA);
 }else {
_dialogresult = mostCurrent._betterdialogs.MsgBox("<B>Full Wifi Fix</B>","Do you want to Fix<BR/><H1>WiFi Problems?</H1>","<B>Y</B>es","<B>C</B>ancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Cancel with a ready interstitial shows the ad, and Yes runs the reset-and-reboot script. Any
// other response, or Cancel without a ready ad, does nothing.
if (mostCurrent._mwadi.getReady() && _dialogresult==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._mwadi.Show();
 }else if(_dialogresult==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_resetwifiandreboot();
 };
 };
return "";
}
public static String  _button2_click() throws Exception{
_hasinternet = _isonline();
if (anywheresoftware.b4a.keywords.Common.Not(_hasinternet)) { 
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox("Please connect to the internet to support us"+anywheresoftware.b4a.keywords.Common.CRLF+"Restart app after connecting","No Internet Connection",mostCurrent.activityBA);
 }else {
_dialogresult = mostCurrent._betterdialogs.MsgBox("<B>Safe WiFi Fix</B>","Do you want to Fix<BR/><H1>WiFi Problems?</H1>","<B>Y</B>es","<B>C</B>ancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Same flow as button1, but Yes runs the socket-clearing script.
if (mostCurrent._mwadi.getReady() && _dialogresult==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._mwadi.Show();
 }else if(_dialogresult==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_clearwifisockets();
 };
 };
return "";
}
public static String  _button3_click() throws Exception{
_hasinternet = _isonline();
if (anywheresoftware.b4a.keywords.Common.Not(_hasinternet)) { 
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox("Please connect to the internet to support us"+anywheresoftware.b4a.keywords.Common.CRLF+"Restart app after connecting","No Internet Connection",mostCurrent.activityBA);
 }else {
_dialogresult = mostCurrent._betterdialogs.MsgBox("<B>Fast Wifi Fix</B>","Do you want to Fix<BR/><H1>WiFi Problems?</H1>","<B>Y</B>es","<B>C</B>ancel","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Same flow as button1, but Yes runs the config-reset script, which does not reboot.
if (mostCurrent._mwadi.getReady()==anywheresoftware.b4a.keywords.Common.True && _dialogresult==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
mostCurrent._mwadi.Show();
 }else if(_dialogresult==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_resetwificonfig();
 };
 };
return "";
}
// Permits network access on the main thread (SDK above 9).
public static String  _allowmainthreadnetwork() throws Exception{
JavaObject _version = null;
JavaObject _policy = null;
_version = new JavaObject();
_version.InitializeStatic("android.os.Build.VERSION");
// SDK_INT is read through reflection and compared with API 9, where StrictMode first exists. The
// permit-all policy applies to the calling thread.
if (BA.ObjectToNumber(_version.GetField("SDK_INT"))>Build.VERSION_CODES.GINGERBREAD) { 
_policy = new JavaObject().InitializeNewInstance("android.os.StrictMode.ThreadPolicy.Builder",(Object[])(Common.Null)).RunMethodJO("permitAll",(Object[])(Common.Null)).RunMethodJO("build",(Object[])(Common.Null));
new JavaObject().InitializeStatic("android.os.StrictMode").RunMethod("setThreadPolicy",new Object[]{_policy.getObject()});
 };
return "";
}
// Writes a command script for su and runs it when the device is rooted.
public static String  _resetwificonfig() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _output = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _erroutput = null;
String _runner = "";
String _command = "";
_output = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_erroutput = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_isrooted = mostCurrent._otherlib.isPhoneRooted();
_output.Initialize();
_erroutput.Initialize();
// Both files live in the internal cache under fixed names shared with the other two script subs,
// so each call overwrites the previous script.
_runner = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
_command = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner","su < "+_command);
// The command file remounts the system and root partitions for writing, deletes the supplicant
// config file, and takes the wlan0, wlan1, eth0 and eth1 links down and up, without rebooting.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command","su"+anywheresoftware.b4a.keywords.Common.CRLF+"su"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount /dev/stl12 /system"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o remount,rw /system"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount -t yaffs2 /dev/block/mtdblock3 /system"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount /dev/stl12 /"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o remount,rw /"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount -t yaffs2 /dev/block/mtdblock3 /"+anywheresoftware.b4a.keywords.Common.CRLF+"rm /data/misc/wifi/wpa_supplicant.conf"+anywheresoftware.b4a.keywords.Common.CRLF+"ip link set dev wlan0 down"+anywheresoftware.b4a.keywords.Common.CRLF+"ip link set dev wlan0 up"+anywheresoftware.b4a.keywords.Common.CRLF+"ip link set dev wlan1 down"+anywheresoftware.b4a.keywords.Common.CRLF+"ip link set dev wlan1 up"+anywheresoftware.b4a.keywords.Common.CRLF+"ip link set dev eth0 down"+anywheresoftware.b4a.keywords.Common.CRLF+"ip link set dev eth0 up"+anywheresoftware.b4a.keywords.Common.CRLF+"ip link set dev eth1 down"+anywheresoftware.b4a.keywords.Common.CRLF+"ip link set dev eth1 up"+anywheresoftware.b4a.keywords.Common.CRLF+"exit");
// The files are written before the root check, so a device without root still gets them, and only
// sees the error and, if ready, the interstitial.
if (_isrooted==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Your Device Is Not Rooted","ERROR",mostCurrent.activityBA);
if (mostCurrent._mwadi.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mwadi.Show();
 };
 }else {
// Runs sh on the runner file, which feeds the command file into su. Standard output and error go
// into the two builders.
mostCurrent._phone.Shell("sh",new String[]{_runner},_output.getObject(),_erroutput.getObject());
 };
return "";
}
/**
 * Same flow as _resetwificonfig, but the script removes the whole /data/misc/wifi directory and
 * then reboots the device.
 */
public static String  _resetwifiandreboot() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _output = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _erroutput = null;
String _runner = "";
String _command = "";
_output = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_erroutput = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_isrooted = mostCurrent._otherlib.isPhoneRooted();
_output.Initialize();
_erroutput.Initialize();
_runner = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
_command = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner","su < "+_command);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command","su"+anywheresoftware.b4a.keywords.Common.CRLF+"su"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount /dev/stl12 /system"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o remount,rw /system"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount -t yaffs2 /dev/block/mtdblock3 /system"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount /dev/stl12 /"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o remount,rw /"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount -t yaffs2 /dev/block/mtdblock3 /"+anywheresoftware.b4a.keywords.Common.CRLF+"rm -r /data/misc/wifi/"+anywheresoftware.b4a.keywords.Common.CRLF+"reboot"+anywheresoftware.b4a.keywords.Common.CRLF+"exit");
if (_isrooted==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Your Device Is Not Rooted","ERROR",mostCurrent.activityBA);
if (mostCurrent._mwadi.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mwadi.Show();
 };
 }else {
mostCurrent._phone.Shell("sh",new String[]{_runner},_output.getObject(),_erroutput.getObject());
 };
return "";
}
/**
 * Run through the globals event on each creation, before activity_create. It resets the flags and
 * replaces every activity-scoped wrapper so new views are bound to fresh objects.
 */
public static String  _globals() throws Exception{
mostCurrent._wifilib = new amgsoft.ag.wifi.WifiLib();
_fontscale = 0;
mostCurrent._greygradient = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._backgroundgradient = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
mostCurrent._appicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._warning = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._mwadi = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._betterdialogs = new flm.b4a.betterdialogs.BetterDialogs();
_dialogresult = 0;
mostCurrent._amglib = new amgsoft.ag.utils.AmgLib();
mostCurrent._otherlib = new amgsoft.ag.otherlib.OtherLib();
_hasinternet = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bluetoothadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
mostCurrent._btoff = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bton = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
_bluetoothenabled = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mcolors = new com.tchart.materialcolors.MaterialColors();
mostCurrent._phone = new anywheresoftware.b4a.phone.Phone();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ppolicy = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vpnpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vpnimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._addetails = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vpnlabel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Reports the device as online when the library resolves the host to anything other than the
 * string Unknown. As a side effect it enables or disables the three fix buttons to match, so
 * callers rely on it for button state.
 */
public static boolean  _isonline() throws Exception{
boolean _result = false;
if ((mostCurrent._amglib.GetIPFromDomain("www.google.com")).equals("Unknown")) { 
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._button1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_result = anywheresoftware.b4a.keywords.Common.True;
 };
return _result;
}
/**
 * Looks up the drawable's id by name in the system android package, then loads it through the
 * app's own Resources. A name that is not found gives id 0, which getDrawable rejects with an
 * exception.
 */
public static Object  _b4a_getsystemdrawable(String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
int _id = 0;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = _rf.GetContext(processBA);
_rf.Target = _rf.RunMethod("getResources");
_rf.Target = _rf.RunMethod("getSystem");
_id = (int) (BA.ObjectToNumber(_rf.RunMethod4("getIdentifier",new Object[]{_name,"drawable","android"},new String[]{"java.lang.String","java.lang.String","java.lang.String"})));
_rf.Target = _rf.GetContext(processBA);
_rf.Target = _rf.RunMethod("getResources");
return _rf.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int");
}
/**
 * Starts loading the next interstitial as soon as one closes, so a later Cancel can usually show
 * an ad.
 */
public static String  _mwadi_adclosed() throws Exception{
mostCurrent._mwadi.LoadAd();
return "";
}
public static String  _mwadi_adfailedtoload(String _error) throws Exception{
return "";
}
public static String  _mwadi_adloaded() throws Exception{
return "";
}
public static String  _mwadi_adopened() throws Exception{
return "";
}
/**
 * Opens the privacy policy page in the browser through a view intent.
 */
public static String  _ppolicy_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _intents = null;
_intents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_intents.OpenBrowser("http://www.appmaker.example/privacy-policy.htm"));
return "";
}
public static void initializeProcessGlobals() {
    // The flag is set before the call, so a failure is not retried. Checked exceptions are
    // rethrown unchecked because the callers do not declare them.
    if (!processGlobalsRun) {
	    processGlobalsRun = true;
		try {
		    _process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * The timers are only constructed here; activity_create gives them intervals and events. The promo
 * array is sized 4 and blank until then.
 */
public static String  _process_globals() throws Exception{
_accessibilityhelper = new anywheresoftware.b4a.objects.Accessibility();
_wifistatustimer = new anywheresoftware.b4a.objects.Timer();
_adtimer = new anywheresoftware.b4a.objects.Timer();
_isrooted = anywheresoftware.b4a.keywords.Common.False;
_usetestads = anywheresoftware.b4a.keywords.Common.False;
_adtexts = new String[4];
java.util.Arrays.fill(_adtexts,"");
_adindex = 0;
return "";
}
/**
 * Each direct child that is not a ViewGroup is checked in order as TextView, Button, then B4A
 * spinner, and the first match gets size / fontscale - 2. For example, 20 at scale 1.3 becomes
 * about 13.38, and 18 at scale 1.0 becomes 16.
 */
public static String  _b4a_scaletextinpanel(anywheresoftware.b4a.objects.PanelWrapper _pan) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _stxt = null;
anywheresoftware.b4a.objects.ButtonWrapper _btxt = null;
anywheresoftware.b4a.objects.SpinnerWrapper _stext = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
final int limit2 = _pan.getSize()-1;
for (_i = 0 ; _i <= limit2; _i++) {
_v.setObject((android.view.View)(_pan.Get(_i)));
if (anywheresoftware.b4a.keywords.Common.Not(_v.getObjectOrNull() instanceof android.view.ViewGroup)) { 
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_stxt = new anywheresoftware.b4a.objects.LabelWrapper();
_stxt.setObject((android.widget.TextView)(_v.getObject()));
_stxt.setTextSize((float) (_stxt.getTextSize()/(double)_fontscale-2));
 }else 
{ if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_btxt = new anywheresoftware.b4a.objects.ButtonWrapper();
_btxt.setObject((android.widget.Button)(_v.getObject()));
_btxt.setTextSize((float) (_btxt.getTextSize()/(double)_fontscale-2));
 }else 
{ if (_v.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_stext = new anywheresoftware.b4a.objects.SpinnerWrapper();
_stext.setObject((anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_v.getObject()));
_stext.setTextSize((float) (_stext.getTextSize()/(double)_fontscale-2));
 }}}
;
 };
}
};
return "";
}
/**
 * Same flow as _resetwificonfig, but the script removes /data/misc/wifi/sockets and then reboots
 * the device.
 */
public static String  _clearwifisockets() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _output = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _erroutput = null;
String _runner = "";
String _command = "";
_output = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_erroutput = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_isrooted = mostCurrent._otherlib.isPhoneRooted();
_output.Initialize();
_erroutput.Initialize();
_runner = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
_command = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner","su < "+_command);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command","su"+anywheresoftware.b4a.keywords.Common.CRLF+"su"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount /dev/stl12 /system"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o remount,rw /system"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount -t yaffs2 /dev/block/mtdblock3 /system"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount /dev/stl12 /"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o remount,rw /"+anywheresoftware.b4a.keywords.Common.CRLF+"mount -o rw,remount -t yaffs2 /dev/block/mtdblock3 /"+anywheresoftware.b4a.keywords.Common.CRLF+"rm -r /data/misc/wifi/sockets"+anywheresoftware.b4a.keywords.Common.CRLF+"reboot"+anywheresoftware.b4a.keywords.Common.CRLF+"exit");
if (_isrooted==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Your Device Is Not Rooted","ERROR",mostCurrent.activityBA);
if (mostCurrent._mwadi.getReady()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mwadi.Show();
 };
 }else {
mostCurrent._phone.Shell("sh",new String[]{_runner},_output.getObject(),_erroutput.getObject());
 };
return "";
}
/**
 * Calls TextView setters through reflection: marquee ellipsizing, horizontal scrolling, and a
 * repeat limit of -1 so it repeats without end. The label is also set as selected, because a
 * TextView runs its marquee only while selected or focused.
 */
public static String  _makelabelmarquee() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = mostCurrent._vpnlabel.getObject();
_r.RunMethod2("setEllipsize","MARQUEE","android.text.TextUtils$TruncateAt");
_r.RunMethod2("setHorizontallyScrolling",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
_r.RunMethod2("setMarqueeRepeatLimit","-1","java.lang.int");
_r.RunMethod2("setSelected",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
return "";
}
/**
 * Calls View.setRotation, which rotates around the view's pivot, its centre by default, without
 * changing its layout bounds.
 */
public static String  _rotateview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _degrees) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.setObject(_v.getObject());
_jo.RunMethod("setRotation",new Object[]{_degrees});
return "";
}
/**
 * Opens the store page for another app with a market: view intent. This needs an app on the device
 * that handles that scheme.
 */
public static String  _openappmarket() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"market://details?id=com.example.solidvpn");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_i.getObject());
return "";
}
/**
 * Runs every second while the timer is enabled. Unlike activity_create, it also colours the label
 * green for on and white for off, so the initial colour changes at the first tick.
 */
public static String  _timer1_tick() throws Exception{
if (mostCurrent._wifilib.isWiFiEnabled(processBA)) { 
mostCurrent._warning.setText(BA.ObjectToCharSequence("WiFi is ON"));
mostCurrent._warning.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._btimage.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bton.getObject()));
mostCurrent._btbtn.setText(BA.ObjectToCharSequence("Turn Off WiFi"));
 }else {
mostCurrent._warning.setText(BA.ObjectToCharSequence("WiFi is OFF"));
mostCurrent._warning.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btimage.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._btoff.getObject()));
mostCurrent._btbtn.setText(BA.ObjectToCharSequence("Turn On WiFi"));
 };
return "";
}
public static String  _timerad_tick() throws Exception{
// The text is shown first and the index advanced after. With four entries, index 3 is shown, moves
// to 4, and wraps to 0.
mostCurrent._addetails.setText(BA.ObjectToCharSequence(_adtexts[_adindex]));
_adindex = _adindex+1;
if (_adindex>_adtexts.length-1) { 
_adindex = 0;
 };
return "";
}
/**
 * The label and the panel both open the same store page.
 */
public static String  _vpnlabel_click() throws Exception{
_openappmarket();
return "";
}
public static String  _vpnpanel_click() throws Exception{
_openappmarket();
return "";
}

/**
 * Holds the key code for Back presses posted from onKeyDown. Other keys call runDirectly on a
 * fresh instance.
 */
private class HandleKeyDelayed implements Runnable{
	   int kc;
	   @Override
	   public void run() {
	      runDirectly(kc);
	   }
	   public boolean runDirectly(int keyCode) {
		   Boolean res = (Boolean)processBA.raiseEvent2( _activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled. Otherwise Back finishes the activity, and any other
			// key returns false so onKeyDown passes it to the default handling.
			if (res == null || res == true)
				return true;
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
		           finish();
		           return true;
	        }
	        return false;
	   }
	}
/**
 * Polls every 5 ms until the layout reports a non-zero width, then fixes its layout params to the
 * measured size and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		// If the instance paused before its layout completed, polling stops here. The next
		// onCreate starts a fresh poll.
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pinning the params to the measured size keeps later views added by activity_create from
		// changing the root layout's size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
}
