/*
 * Runs the app's main screen after sign-in. On creation it prepares the local SQLite store, starts
 * the download service and checks the saved token: an expired one is renewed and a current one is
 * verified in the background. It then sets up the toolbar, shows the screen chosen by mNavItemId
 * and builds the side drawer. Drawer clicks, the back key and the FragmentCommunication callbacks
 * all set mNavItemId, and navigate() swaps the matching fragment into the container. Logging out,
 * a renewal reply with status "0" and a validity result of -2 all run the same wipe: clear
 * preferences, delete all Realm and SQLite data, cancel scheduled jobs, then restart
 * LauncherActivity in a fresh task.
 */
package com.telsavex.schoolattendance;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telsavex.schoolattendance.custom.SyncJobService;
import com.telsavex.schoolattendance.custom.TypefaceSpan;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.StudentsApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.AbsenceReason;
import com.telsavex.schoolattendance.data.model.DownloadAllSchools;
import com.telsavex.schoolattendance.data.model.ExecResult;
import com.telsavex.schoolattendance.data.model.StudentToSynchronize;
import com.telsavex.schoolattendance.data.model.TeachersAttendanceSummary;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseAbsenceReason;
import com.telsavex.schoolattendance.data.model.retrofit.ResponseRenewToken;
import com.telsavex.schoolattendance.fragments.AboutFragment;
import com.telsavex.schoolattendance.fragments.AttendanceReportsFragment;
import com.telsavex.schoolattendance.fragments.DownloadedSchoolsFragment;
import com.telsavex.schoolattendance.fragments.LanguageFragment;
import com.telsavex.schoolattendance.fragments.ProfileFragment;
import com.telsavex.schoolattendance.fragments.SchoolClassesFragment;
import com.telsavex.schoolattendance.fragments.SchoolTeachersFragment;
import com.telsavex.schoolattendance.fragments.SettingsFragment;
import com.telsavex.schoolattendance.fragments.SynchronizeFragment;
import com.telsavex.schoolattendance.interfaces.FragmentCommunication;
import com.telsavex.schoolattendance.service.DownloadDataService;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity implements
                                                    FragmentCommunication
{

	/**
	 * Bundle key that onCreate reads from restored state to pick the screen, falling back to
	 * nav_schools when it is absent.
	 */
	private static final String NAV_ITEM_ID = "navItemId";

	/**
	 * Current screen as an R.id.nav_* value; navigate() maps it to a fragment and onBackPressed
	 * decides from it whether Back leaves the activity.
	 */
	public int mNavItemId;

   /**
    * Built in initDrawer during onCreate; onBackPressed and the click listeners use it.
    */
   Drawer drawer;

   /**
    * Must be assigned before navigate() runs, because setToolbarTitle writes the title into it.
    */
   Toolbar toolbar;

	/**
	 * Posts navigate() 300 ms after a drawer click, so the fragment swap runs after closeDrawer
	 * has been called.
	 */
	private final Handler mDrawerActionHandler = new Handler();

   FrameLayout fragmentContainer;

   /**
    * Parses the stored token expiry: a date and a time joined by a literal T, with no zone, so the
    * value is read in the device's default time zone.
    */
   DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

   private SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

   /**
    * Activity-wide Realm instance, opened at the end of onCreate and closed in onDestroy; the
    * callbacks open and close their own instances instead.
    */
   private Realm realm;
   
   
   @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Passing 0 for both animations suppresses the transition into this activity.
		overridePendingTransition(0, 0);

		setContentView(R.layout.app_bar_main);

		// Runs ModifyDBScript on a new helper before the download service starts and before any
		// fragment reads the SQLite store.
		new StudentDataHelper(getBaseContext()).ModifyDBScript();
		
		
		Intent downloadData = new Intent(MainActivity.this, DownloadDataService.class);
		// The service starts on every creation of the activity; if it is already running,
		// startService just delivers it another start command.
		startService(downloadData);
		
		Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
		// The expiry string is written by renewToken and must match the pattern of format, or
		// parse fails.
		String expiresOn = AppPreferences.getInstance(MainActivity.this).getTokenTimeout();
		
		try
		{
			// compareTo <= 0 means the expiry is at or before now. If the stored time equals the
			// current time, compareTo returns 0 and the token is renewed rather than checked.
			if (format.parse(expiresOn).compareTo(calendar.getTime()) <= 0)
			{
				//Token expires or expired, renew token 
				renewToken();
			}
			else
			{
				Log.e("School Attendance", "No need to renew token");
				// Username and token go in as params 0 and 1, which is the order
				// CheckTokenValidity.doInBackground reads them.
				new CheckTokenValidity().execute(new AppPreferences().getUsername(), new AppPreferences().getToken());
			}
		}
		catch (ParseException e)
		{
			// On an unparseable expiry, neither renewal nor the validity check runs, and startup
			// carries on as normal.
			e.printStackTrace();
		}

      toolbar = (Toolbar) findViewById(R.id.toolbar);
      toolbar.setTitleTextColor(Color.WHITE);
      // Placeholder title; navigate() below replaces it with the title of whichever screen it
      // shows.
      MainActivity.setToolbarTitle(getString(R.string.main_downloaded_schools), toolbar,
                                   this);

      setSupportActionBar(toolbar);

      fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);

      // A fresh start always opens the downloaded-schools screen; only restored state can choose
      // another one.
      if (savedInstanceState == null)
      {
         mNavItemId = R.id.nav_schools;
      }
      else
      {
         mNavItemId = savedInstanceState.getInt(NAV_ITEM_ID, R.id.nav_schools);
      }

      // Runs before initDrawer, so the first fragment appears even though the drawer does not
      // exist yet.
      navigate(null);
      
      initDrawer();
      
      // Fire-and-forget; the screen does not wait for the absence reasons to arrive.
      updateAbsenceReason();
      
      // Opened last, so the earlier steps in onCreate don't depend on this field.
      realm = Realm.getDefaultInstance();
   }

	/**
	 * Maps mNavItemId to a new fragment and title. Only the classes, teachers and reports screens
	 * receive the bundle, which carries the school id from goToClasses or goToTeachers.
	 */
	private void navigate(Bundle bundle)
	{
		Fragment fragment = null;
		String title = "";

      if (mNavItemId == R.id.nav_profile)
      {
         fragment = new ProfileFragment();
         title = getString(R.string.nav_title_profile);
      }
      else if (mNavItemId == R.id.nav_schools)
		{
			fragment = new DownloadedSchoolsFragment();
			title = getString(R.string.nav_title_downloaded_schools);
		}
		else if (mNavItemId == R.id.nav_school_classes)
		{
			fragment = new SchoolClassesFragment();
			if (bundle != null)
			{
				fragment.setArguments(bundle);
			}

			title = getString(R.string.nav_title_classes);
		}
		else if (mNavItemId == R.id.nav_school_teachers)
		{
			fragment = new SchoolTeachersFragment();
			if (bundle != null)
			{
				fragment.setArguments(bundle);
			}

			title = getString(R.string.nav_title_teachers);
		}
		else if (mNavItemId == R.id.nav_attendancereports)
		{
			fragment = new AttendanceReportsFragment();
			if (bundle != null)
			{
				fragment.setArguments(bundle);
			}

			title = getString(R.string.nav_attendancereports);
		}
		else if (mNavItemId == R.id.nav_sync)
		{
			fragment = new SynchronizeFragment();
			title = getString(R.string.nav_title_sync);
		}
		else if (mNavItemId == R.id.nav_settings)
		{
			fragment = new SettingsFragment();
			title = getString(R.string.nav_title_account_settings);
		}
		else if (mNavItemId == R.id.nav_about)
		{
			fragment = new AboutFragment();
			title = getString(R.string.nav_title_about);
		}
      else if (mNavItemId == R.id.nav_language)
      {
         fragment = new LanguageFragment();
         title = getString(R.string.nav_language);
      }

		// fragment stays null for nav_logout or any id not listed above, so the title and the
		// shown screen stay unchanged; this is why the delayed navigate() after a logout click
		// does nothing.
		if (fragment != null)
		{
			setToolbarTitle(title, toolbar, this);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			// replace() is not added to the back stack, so Back never pops fragments here;
			// onBackPressed handles returning to the schools screen itself.
			transaction.replace(R.id.fragment_container, fragment);
			transaction.commit();
		}
	}

   /**
    * Builds one of two drawers with the user's display name in the header. Both start with
    * position 2 (schools) selected, and every click sets mNavItemId, closes the drawer and
    * schedules navigate().
    */
   private void initDrawer()
	{
		View headerView = LayoutInflater.from(this).inflate(R.layout.side_menu_top_header, null);
		TextView menuHeaderUsername = (TextView) headerView.findViewById(R.id.menu_header_username);
		menuHeaderUsername.setText(AppPreferences.getInstance(MainActivity.this).getDisplayName());

      // Role "13" gets the menu with attendance reports at position 3, which shifts sync through
      // logout down by one compared with the other menu.
      if(AppPreferences.getInstance(MainActivity.this).getUserRole().equals("13")) {
         drawer = new DrawerBuilder().withActivity(this)
            .withToolbar(toolbar)
            .withSliderBackgroundColor(Color.WHITE)
            .withDisplayBelowStatusBar(true)
            .withFullscreen(false)
            .withSystemUIHidden(false)
            .withTranslucentStatusBar(false)
            .inflateMenu(R.menu.activity_main_drawer_plus)
            .withHeader(headerView)
					.withSelectedItemByPosition(2)
            .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener()
            {
               @Override
					public boolean onItemClick(final View view, final int position, final IDrawerItem drawerItem)
					{
						// Positions follow the order of items in activity_main_drawer_plus; if
						// that menu is reordered, these cases must change with it.
						switch (position)
						{
							case 1:
								mNavItemId = R.id.nav_profile;
								break;
							case 2:
								mNavItemId = R.id.nav_schools;
								break;
							case 3:
								mNavItemId = R.id.nav_attendancereports;
								break;
							case 4:
								mNavItemId = R.id.nav_sync;
								break;
							case 5:
								mNavItemId = R.id.nav_settings;
								break;
                     case 6:
								mNavItemId = R.id.nav_about;
								break;
                     case 7:
                        mNavItemId = R.id.nav_language;
                        break;
                     case 8:
								{
									// Before wiping, the handler checks for students, teacher
									// attendance summaries and schools that have not been
									// synchronized yet.
									mNavItemId = R.id.nav_logout;

									Context mContext = getBaseContext();

									ArrayList<StudentToSynchronize> studToSync;

									StudentDataHelper dboperations = new StudentDataHelper(mContext);
									// A failing read counts as "nothing pending", so a database
									// error here does not stop logout.
									try {
										studToSync = dboperations.getStudentsToSynch();
									}catch (Exception ex){
										studToSync = new ArrayList<>();
									}

									ArrayList<TeachersAttendanceSummary> attSummary;
									try {
										attSummary = dboperations.getTeachersAttendanceNotSync();
									}catch (Exception ex){
										attSummary = new ArrayList<>();
									}


									// Called with argument 0 and without a try/catch, unlike the
									// two reads above.
									ArrayList<StudentToSynchronize> schoolToSync = dboperations.getSchoolsToSynchronize(0);

									// Any non-empty list blocks the wipe. For example, 0 schools,
									// 2 students and 0 summaries shows the dialog, and no data is
									// deleted.
									if(schoolToSync.size()>0 || studToSync.size() > 0 || attSummary.size() > 0) {
										showActionDialog();
									}
									else {
										// Preferences are cleared first, then all Realm objects,
										// then the SQLite data through DeleteAll.
										AppPreferences.getInstance(MainActivity.this).clear();

										Realm realm = Realm.getDefaultInstance();
										realm.beginTransaction();
										realm.deleteAll();
										realm.commitTransaction();
										realm.close();

										dboperations.DeleteAll();

										// JobScheduler exists only from API 21 (Lollipop), so
										// older devices skip cancelling jobs.
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
										{
											JobScheduler scheduler = ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE));
											scheduler.cancelAll();
										}

										Intent mainIntent = new Intent(MainActivity.this, LauncherActivity.class);
										// NEW_TASK together with CLEAR_TASK finishes every
										// activity in the task, this one included, so Back from
										// the launcher cannot return here.
										mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
											Intent.FLAG_ACTIVITY_CLEAR_TASK);
										startActivity(mainIntent);
									}
								}
								break;
						}

						//Closing drawer on item click
						drawer.closeDrawer();

						//Refresh fragment according to position on navigation drawer
						mDrawerActionHandler.postDelayed(new Runnable()
						{
							// Reads mNavItemId as it stands when the delay ends, not at the time
							// of the click.
							@Override
							public void run()
							{
								MainActivity.this.navigate(null);
							}
						}, 300);

						// Returning true marks the click as handled by this listener.
						return true;
					}
				}).build();

      }
      else {
         // Menu without attendance reports, so sync is position 3 and logout is position 7.
         drawer = new DrawerBuilder().withActivity(this)
            .withToolbar(toolbar)
            .withSliderBackgroundColor(Color.WHITE)
            .withDisplayBelowStatusBar(true)
            .withFullscreen(false)
            .withSystemUIHidden(false)
            .withTranslucentStatusBar(false)
            .inflateMenu(R.menu.activity_main_drawer)
            .withHeader(headerView)
					.withSelectedItemByPosition(2)
            .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener()
            {
               @Override
					public boolean onItemClick(final View view, final int position, final IDrawerItem drawerItem)
					{
						// Positions follow activity_main_drawer; keep them in step with that menu.
						switch (position)
						{
							case 1:
								mNavItemId = R.id.nav_profile;
								break;
							case 2:
								mNavItemId = R.id.nav_schools;
								break;
							case 3:
								mNavItemId = R.id.nav_sync;
								break;
							case 4:
								mNavItemId = R.id.nav_settings;
								break;
                     case 5:
								mNavItemId = R.id.nav_about;
								break;
                     case 6:
                        mNavItemId = R.id.nav_language;
                        break;
                     case 7:
								{
									mNavItemId = R.id.nav_logout;
									
									Context mContext = getBaseContext();
									ArrayList<StudentToSynchronize> studToSync;
									StudentDataHelper dboperations = new StudentDataHelper(mContext);

									try {
										studToSync = dboperations.getStudentsToSynch();
									}catch (Exception ex){
										//here db exception
										studToSync = new ArrayList<>();
									}

									ArrayList<TeachersAttendanceSummary> attSummary;
									try {
										attSummary = dboperations.getTeachersAttendanceNotSync();
									}catch (Exception ex){
										attSummary = new ArrayList<>();
									}

									ArrayList<StudentToSynchronize> schoolToSync = dboperations.getSchoolsToSynchronize(0);
									
									// This branch opens one Realm before checking for pending data
									// and closes it after either outcome.
									Realm realm = Realm.getDefaultInstance();


									// Same rule as in the other menu: any unsynchronized record
									// shows the dialog instead of wiping.
									if(schoolToSync.size()>0 || studToSync.size() > 0 || attSummary.size() > 0) {
										showActionDialog();
									}
									else
									{
										AppPreferences.getInstance(MainActivity.this).clear();
										
										realm.beginTransaction();
										realm.deleteAll();
										realm.commitTransaction();

										dboperations.DeleteAll();
										
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
										{
											JobScheduler scheduler = ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE));
											scheduler.cancelAll();
										}

										Intent mainIntent = new Intent(MainActivity.this, LauncherActivity.class);
										mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
											Intent.FLAG_ACTIVITY_CLEAR_TASK);
										startActivity(mainIntent);
									}
									// Runs on both paths, so the instance opened above is always
									// released.
									realm.close();
								}
								break;
						}

						//Closing drawer on item click
						drawer.closeDrawer();

						//Refresh fragment according to position on navigation drawer
						mDrawerActionHandler.postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								MainActivity.this.navigate(null);
							}
						}, 300);

						return true;
					}
				}).build();
      }
	}

   @Override
	public void onBackPressed()
	{
		// First Back closes an open drawer. On an inner screen, Back selects position 2, which is
		// nav_schools in both menus. Back on the schools or language screen goes to the default
		// behaviour, which finishes the activity because no fragment transactions are on the back
		// stack.
		if (drawer.isDrawerOpen())
		{
			drawer.closeDrawer();
		}
		else if ((mNavItemId == R.id.nav_school_classes) || (mNavItemId == R.id.nav_school_teachers)
					|| (mNavItemId == R.id.nav_sync) || (mNavItemId == R.id.nav_attendancereports) ||
					  (mNavItemId == R.id.nav_profile) || (mNavItemId == R.id.nav_about) ||
					  (mNavItemId == R.id.nav_settings))
		{
			drawer.setSelectionAtPosition(2);
		}
		else
		{
			super.onBackPressed();
		}
	}

   @Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
	}

   @Override
	public void onResume()
	{
		super.onResume();
	}

   @Override
	protected void onDestroy()
	{
		// Closes the instance opened in onCreate; the Realm callbacks elsewhere close their own
		// instances.
		realm.close();
		super.onDestroy();
	}

   @Override
	public void addSchool()
	{
		// Starts the add-school screen on top; this activity stays in the task underneath.
		startActivity(new Intent(MainActivity.this, AddSchoolActivity.class));
	}

   @Override
	public void goToDownloadedSchools()
	{
		// Goes through the same path as a drawer click, so the title and the fragment change
		// together.
		mNavItemId = R.id.nav_schools;
		navigate(null);
	}

   @Override
	public void goToClasses(String schoolID)
	{
		// The classes fragment receives the school id under the "schoolID" key through its
		// arguments.
		Bundle args = new Bundle();
		args.putString("schoolID", schoolID);

		mNavItemId = R.id.nav_school_classes;
		navigate(args);
	}

   @Override
	public void goToTeachers(String schoolID)
	{
		// Same "schoolID" key as goToClasses, passed to the teachers fragment.
		Bundle args = new Bundle();
		args.putString("schoolID", schoolID);

		mNavItemId = R.id.nav_school_teachers;
		navigate(args);
	}

	/**
	 * Static so other screens can style their own toolbars. The font span covers the whole title,
	 * from 0 to its length, and is exclusive at both ends.
	 */
	public static void setToolbarTitle(String toolbarTitleMessage, Toolbar toolbar, Context context)
	{
		SpannableString toolbarTitle = new SpannableString(toolbarTitleMessage);
		toolbarTitle.setSpan(new TypefaceSpan(context, "RobotoSlab-Bold.ttf"), 0, toolbarTitle.length(),
									Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		toolbar.setTitle(toolbarTitle);
	}

   @Override
	protected void attachBaseContext(Context context)
	{
		// Wraps the base context so the Calligraphy library can apply its font settings to the
		// views this activity inflates.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(context));
	}

   /**
    * Fetches absence reasons through Retrofit and stores them in Realm. A failure is only logged,
    * and an unsuccessful HTTP response is ignored without a log line.
    */
   private void updateAbsenceReason()
	{
		Log.i(getString(R.string.app_name), "Updating absence reasons ...");

      Utils utils = new Utils(this);

      Call<ResponseAbsenceReason> call = utils.getApi().getAbsenceReason();
      call.enqueue(new Callback<ResponseAbsenceReason>()
      {
         @Override
			public void onResponse(Call<ResponseAbsenceReason> call, Response<ResponseAbsenceReason> response)
			{
				if (response.isSuccessful())
				{
					Realm realm = Realm.getDefaultInstance();

					realm.beginTransaction();
					// All reasons are written in one transaction. copyToRealmOrUpdate matches on
					// the primary key, so fetching again replaces existing rows instead of
					// duplicating them.
					for (AbsenceReason r : response.body().getData())
					{
						realm.copyToRealmOrUpdate(r);
					}
					realm.commitTransaction();
					realm.close();
				}
			}

         @Override
			public void onFailure(Call<ResponseAbsenceReason> call, Throwable t)
			{
				Log.w(getString(R.string.app_name), "Failed to update absence reason: " + t.getLocalizedMessage());
			}
		});
	}

	/**
	 * Sends username, device id and the old token, each trimmed, and acts on the reply. Status "0"
	 * wipes local data and returns to the launcher; any other status stores the new token and
	 * expiry, then schedules the sync job.
	 */
	private void renewToken()
	{
		Log.i(getString(R.string.app_name), "Renewing token ...");

      Utils utils = new Utils(this);
      String username = AppPreferences.getInstance(MainActivity.this).getUsername();
      String deviceID = utils.getDeviceId();
      String oldToken = AppPreferences.getInstance(MainActivity.this).getToken();

		Call<ResponseRenewToken> call = utils.getApi()
													  .renewToken(username.trim(), deviceID.trim(), oldToken.trim());
      call.enqueue(new Callback<ResponseRenewToken>()
		{
         @Override
			public void onResponse(@NonNull Call<ResponseRenewToken> call, @NonNull Response<ResponseRenewToken> response)
			{
				// A reply with no body or no data leaves the stored token untouched, so the expiry
				// check will choose renewal again on the next start.
				if (response.body() != null && response.body().getData() != null) {
					if (response.body().getStatus().equals("0")) {

						StudentDataHelper dboperations = new StudentDataHelper(getBaseContext());
						AppPreferences.getInstance(MainActivity.this).clear();

						Realm realm = Realm.getDefaultInstance();
						realm.beginTransaction();
						realm.deleteAll();
						realm.commitTransaction();
						realm.close();

						dboperations.DeleteAll();

						JobScheduler cancelSchedule = ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE));
						cancelSchedule.cancelAll();

						Intent mainIntent = new Intent(MainActivity.this, LauncherActivity.class);
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
																		Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(mainIntent);
					}
					else {
						AppPreferences.getInstance(MainActivity.this).setToken(response.body().
																										 getData()
																									 .
																										 getToken());
						// This stored expiry is what onCreate parses with format on the next
						// launch.
						AppPreferences.getInstance(MainActivity.this).setTokenTimeout(response
																										 .
																											 body()
																										 .
																											 getData()
																										 .
																											 getTokenTimeOut
																												 ());
						Log.e(getString(R.string.app_name), "Token renewed!");

						// The sync job is scheduled only after a successful renewal, not on the
						// path where the token was still current.
						syncJob();

					}

				}
			}

         @Override
			public void onFailure(@NonNull Call<ResponseRenewToken> call, @NonNull Throwable t)
			{
				Log.e(getString(R.string.app_name), "Failed to renew token");
			}
		});
	}

   /**
    * Schedules SyncJobService to run only on an unmetered network. Scheduling again with the same
    * job id replaces the pending job instead of adding a second one.
    */
   private void syncJob()
	{
		ComponentName componentName = new ComponentName(this, SyncJobService.class);

      JobInfo jobInfo = new JobInfo.Builder(1123, componentName)
												.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
												.build();

      JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
		jobScheduler.schedule(jobInfo);
	}

	/**
	 * Walks the TabLayout's first child (the strip of tabs) and each tab's direct children,
	 * setting the font and colour on every TextView. The font is loaded from assets once per text
	 * view: three tabs with one label each means three loads.
	 */
	public static void changeTabsFont(Context context, TabLayout tabLayout, int backgroundColor, int textColor, String fontPath)
	{
		ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
		tabLayout.setBackgroundColor(backgroundColor);

		int tabsCount = tabStrip.getChildCount();
		for (int tabIndex = 0; tabIndex < tabsCount; tabIndex++)
		{
			ViewGroup tab = (ViewGroup) tabStrip.getChildAt(tabIndex);

			int tabChildCount = tab.getChildCount();
			for (int childIndex = 0; childIndex < tabChildCount; childIndex++)
			{
				View tabChild = tab.getChildAt(childIndex);
				if (tabChild instanceof TextView)
				{
					TextView tabText = (TextView) tabChild;
					tabText.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
					tabText.setTextColor(textColor);
				}
			}
		}
	}

   /**
    * Background check of the stored token, with params 0 (username) and 1 (token) plus the
    * device's ANDROID_ID.
    */
   private class CheckTokenValidity extends AsyncTask<String, String, ExecResult>
	{

		@Override
		protected ExecResult doInBackground(String... queries)
		{
			Context mContext = getBaseContext();
         String android_id = Settings.Secure.getString(mContext.getContentResolver(),
														  Settings.Secure.ANDROID_ID);

         StudentsApi studentsApi = new StudentsApi();

			try{
				return studentsApi.CheckTokenValidity(queries[0], queries[1], android_id);
			}
			catch (Exception e){
				// Any exception becomes result -1, which onPostExecute ignores; only -2 leads to a
				// wipe.
				return new ExecResult(-1, "");
			}
		}

      @Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(ExecResult result)
		{
			// The same wipe as logout, except that cancelAll runs without an API-level check.
			if(result.getRetValue() == -2){
				StudentDataHelper dboperations = new StudentDataHelper(getBaseContext());
				AppPreferences.getInstance(MainActivity.this).clear();
				
				Realm realm = Realm.getDefaultInstance();
				realm.beginTransaction();
				realm.deleteAll();
				realm.commitTransaction();
				realm.close();
				dboperations.DeleteAll();
				
				JobScheduler cancelSchedule = ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE));
				cancelSchedule.cancelAll();
				
				Intent mainIntent = new Intent(MainActivity.this, LauncherActivity.class);
				mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
												Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(mainIntent);
			}
		}
	}
	
	/**
	 * Sends lists[0] and the saved school year to CheckForChanges, then hands whatever comes back
	 * to ModifyDB.
	 */
	private class CheckForChanges extends AsyncTask<ArrayList<String>, ArrayList<String>, ArrayList<DownloadAllSchools>>
	{

		@Override
		protected ArrayList<DownloadAllSchools> doInBackground(ArrayList<String>... lists)
		{
			Context mContext = getBaseContext();
			String android_id = Settings.Secure.getString(mContext.getContentResolver(),
				Settings.Secure.ANDROID_ID);

			StudentsApi studentsApi = new StudentsApi();
			ArrayList<DownloadAllSchools> schoolsFromService = new ArrayList<>();                                //initialize arraylist
						

			try{
				schoolsFromService = studentsApi.CheckForChanges(lists[0], AppPreferences.getInstance(getApplicationContext()).getSchoolYear());
				
				return schoolsFromService;
			}
			catch (Exception e){
				// Null signals a failed call; onPostExecute still passes it on to ModifyDB
				// unchanged.
				return null;
			}
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(ArrayList<DownloadAllSchools> results)
		{
			// A new ModifyDB task runs for every result, including null.
			new ModifyDB().execute(results);
		}

		
	}
	
	/**
	 * Applies downloaded school data to SQLite through UpdateDB in the background.
	 */
	private class ModifyDB extends AsyncTask<ArrayList<DownloadAllSchools>, ArrayList<DownloadAllSchools>, String>
	{
		@Override
		protected String doInBackground(ArrayList<DownloadAllSchools>... arrayLists)
		{
			StudentDataHelper dboperations = new StudentDataHelper(getBaseContext());
			
			try{
				// Any exception from UpdateDB is swallowed, and the task returns "" either way, so
				// its caller cannot tell success from failure.
				dboperations.UpdateDB(arrayLists[0]);
			}
			catch (Exception e){
			
			}
			return "";
		}
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
		
		@Override
		protected void onPostExecute(String s)
		{
		
		}
	}

	/**
	 * Dialog shown when logout finds unsynchronized data. One button opens the sync screen; the
	 * other performs the full wipe anyway.
	 */
	private void showActionDialog()
	{
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("There is unsynchronized data!");
		alertDialog.setMessage("");
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Take me to synchronization form", new DialogInterface.OnClickListener()
		{
      public void onClick(DialogInterface dialog, int which) {
        // Swaps in SynchronizeFragment directly instead of through navigate(), so mNavItemId keeps
        // the value the logout click set.
        Fragment fragment = new SynchronizeFragment();
        String title = getString(R.string.nav_title_sync);
        toolbar.setTitle("Synchronize");


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
     }
	});
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Log out anyway", new DialogInterface.OnClickListener()
		{
      public void onClick(DialogInterface dialog, int which) {
					// The dialog is dismissed before the wipe. The wipe follows the same order as
					// the drawer logout: preferences, Realm, SQLite, jobs, then the launcher.
					dialog.dismiss();
					
					AppPreferences.getInstance(MainActivity.this).clear();

					Realm realm = Realm.getDefaultInstance();
					realm.beginTransaction();
					realm.deleteAll();
					realm.commitTransaction();
					realm.close();

					StudentDataHelper dboperations = new StudentDataHelper(getBaseContext());
					dboperations.DeleteAll();

					// Same API-level check as the drawer logout path.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
					{
						JobScheduler scheduler = ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE));
						scheduler.cancelAll();
					}

					Intent mainIntent = new Intent(MainActivity.this, LauncherActivity.class);
					mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(mainIntent);

					
     }
		});
		
		alertDialog.show();
	}

}
