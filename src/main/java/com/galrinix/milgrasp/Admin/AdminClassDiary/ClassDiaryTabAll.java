/*
 * Shows class diary entries for one chosen date as a paged list, with a date bar, a filter dialog
 * and an add button. Every change to the date text goes through onTextChanged, which updates the
 * weekday and next button and calls generateUI. generateUI either fetches the first page from the
 * server with loadJSON or, when offline, shows whatever the local cache holds. Scrolling to the
 * bottom calls loadMoreJSON, which appends the next page using the shared count offset. The filter
 * dialog sets _class and _teacher, which both requests send, and then reloads.
 */
package com.galrinix.milgrasp.Admin.AdminClassDiary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminAppUsers.CommonSession;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassDiaryTabAll extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher
{
	/**
	 * Serves both as the id of the Filter menu item and as the view id looked up in
	 * animateFilterIcon, so the two must stay equal.
	 */
	public static int menuItemFilter = 1;

	private Context context;
	private View fragmentView, noDataFound;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private SwipeRefreshLayout swipeRefreshLayout;
	private ProgressBar progressBar;
	private ProgressDialog progressDialog;
	private ClassDiaryAdapter adapter;
	private FloatingActionButton fabAddClassDiary;

	private TextView tvDate, tvDay;
	private Button btnNextDate, btnPreviousDate,btnreload;
	private LinearLayout btnShowDate;

	// Filter
	private String _class = "", _teacher = "", user = "";
	/**
	 * When true, the filter dialog opens with the current class and user preselected instead of
	 * blank spinners.
	 */
	private boolean isFilterOn;

	private List<ClassDiaryModel> listData = new ArrayList<>();
	/**
	 * Server offset for the next page; loadJSON resets it to 0 and each successful page adds 10,
	 * matching the page size "10" sent in both requests.
	 */
	private int count = 0;
	private String branch, academicyear, barcode, usertype, username;
	/**
	 * Set on every drag and cleared once the bottom is reached, so one drag can start at most one
	 * load-more.
	 */
	private boolean userScrolled = true;
	/**
	 * True while a loadMoreJSON request is in flight; the scroll listener will not start another
	 * until it is cleared.
	 */
	private boolean loading = false;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this the fragment's onCreateOptionsMenu is not called and the Filter item never
		// appears.
		setHasOptionsMenu(true);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.class_diary_my, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		fragmentView = view;
		context = getActivity();

		// branch, academicyear and usertype read here are later passed to the filter spinners.
		UserDataSQLite userDataSQLite = new UserDataSQLite(getActivity());
		branch = userDataSQLite.getBranch();
		academicyear = userDataSQLite.getAcademicyear();
		barcode = userDataSQLite.getBarcode();
		usertype = userDataSQLite.getUsertype();
		username = userDataSQLite.getUsername();

		progressDialog = new ProgressDialog(context);
		progressBar = fragmentView.findViewById(R.id.progressbar);
		fabAddClassDiary = fragmentView.findViewById(R.id.floatingActionButton);
		recyclerView = fragmentView.findViewById(R.id.rvList);
		noDataFound = fragmentView.findViewById(R.id.nodatafoundview);
		swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);
		btnNextDate = fragmentView.findViewById(R.id.btnNextDate);
		btnPreviousDate = fragmentView.findViewById(R.id.btnPreviousDate);
		btnShowDate = fragmentView.findViewById(R.id.btnShowDate);
		tvDate = fragmentView.findViewById(R.id.tvDate);
		tvDay = fragmentView.findViewById(R.id.tvDay);
		btnreload = fragmentView.findViewById(R.id.btnreload);

		fabAddClassDiary.setOnClickListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		btnShowDate.setOnClickListener(this);
		btnPreviousDate.setOnClickListener(this);
		btnNextDate.setOnClickListener(this);
		btnreload.setOnClickListener(this);
		// The watcher is added before the date is set below, so setting today's date fires
		// onTextChanged and performs the first load.
		tvDate.addTextChangedListener(this);

		tvDate.setText(ClassDiaryCommon.getCurrentDate("date"));
		// The selected date starts at today, and the next button is gray because it will not move
		// past today.
		btnNextDate.setBackgroundResource(R.color.gray);

		// The add button is made visible only when add_permission is "1".
		if (ClassDiaryCommon.add_permission.equalsIgnoreCase("1")) {
			fabAddClassDiary.setVisibility(View.VISIBLE);
		}

		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		// The adapter holds listData itself, so the loaders change the list in place and then call
		// notifyDataSetChanged.
		adapter = new ClassDiaryAdapter(context, listData, ClassDiaryCommon.edit_permission, ClassDiaryCommon.delete_permission, "All");
		recyclerView.setAdapter(adapter);

		fragmentView.findViewById(R.id.btnGoBack).setVisibility(View.GONE);
		implementScrollListener();
	}

	@Override
	public void onClick(View v)
	{
		if(v==fabAddClassDiary)
		{
			if(CommonInternetChecker.isOnline(context))
			{
				Intent intent = new Intent(getActivity(), ClassDiaryAdd.class);
				intent.putExtra("Tab", "All");
				// Started through the activity, so the result with ADD_REQUEST_CODE is delivered
				// to the host activity.
				getActivity().startActivityForResult(intent, ClassDiaryCommon.ADD_REQUEST_CODE);
			} else {
				CommonInternetChecker.showFlash(context, "No internet Connection");
			}
		} else if(v==btnNextDate) {
			// At today the button only stays gray; otherwise it moves the date one day ahead, and
			// setting the text triggers the reload through onTextChanged.
			if(tvDate.getText().toString().equalsIgnoreCase(ClassDiaryCommon.getCurrentDate("date"))){
				btnNextDate.setBackgroundResource(R.color.gray);
			} else {
				btnNextDate.setBackgroundResource(R.color.colorPrimary);
				tvDate.setText(ClassDiaryCommon.getDate(tvDate.getText().toString(), "n_date"));
			}
		} else if(v==btnPreviousDate){
			// Going back is always allowed, and any earlier date makes the next button active
			// again.
			btnNextDate.setBackgroundResource(R.color.colorPrimary);
			tvDate.setText(ClassDiaryCommon.getDate(tvDate.getText().toString(), "p_date"));
		} else if(v==btnShowDate){
			// The picker writes the chosen date into tvDate, so the reload again happens through
			// the text watcher.
			ClassDiaryCommon.showPastDatePickerDialog(context, tvDate);
		} else if (v == btnreload){
			generateUI();
		}
	}

	@Override
	public void onRefresh() {
		generateUI();
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Every date change, from the buttons or the picker, ends here: the weekday label and next
		// button colour are recomputed and then the list reloads.
		tvDay.setText(ClassDiaryCommon.getDate(tvDate.getText().toString(), "day"));

		if(tvDate.getText().toString().equalsIgnoreCase(ClassDiaryCommon.getCurrentDate("date"))){
			btnNextDate.setBackgroundResource(R.color.gray);
		} else {
			btnNextDate.setBackgroundResource(R.color.colorPrimary);
		}
		generateUI();
	}

	/**
	 * Online, loads the first page from the server; offline, replaces the list with cached rows,
	 * and neither the selected date nor the filter is passed to the cache lookup.
	 */
	private void generateUI()
	{
		if(CommonInternetChecker.isOnline(context))
		{
			loadJSON();
		} else {
			// Check if offline data is available
			List<ClassDiaryModel> offlineData = (List<ClassDiaryModel>) CommonRealmAdmin.getOffline(context, CommonRealmAdmin.admin_class_diary, "", "");
			listData.clear();
			listData.addAll(offlineData);
			adapter.notifyDataSetChanged();
			// With nothing cached, the retry dialog and the no-data view are shown and the refresh
			// spinner is stopped.
			if(listData.size()<=0)
			{
				CommonInternetChecker.showConnectionErrorRetryDialog(context);
				swipeRefreshLayout.setRefreshing(false);
				recyclerView.setVisibility(View.GONE);
				noDataFound.setVisibility(View.VISIBLE);

			} else {
				CommonInternetChecker.showFlash(context, "You can see only offline data");
				recyclerView.setVisibility(View.VISIBLE);
				noDataFound.setVisibility(View.GONE);

				// A new adapter is built over the same listData and replaces the old one on the
				// list.
				adapter = new ClassDiaryAdapter(context, listData, ClassDiaryCommon.edit_permission, ClassDiaryCommon.delete_permission, "All");
				recyclerView.setAdapter(adapter);
				swipeRefreshLayout.setRefreshing(false);
			}
		}
	}

	private void loadJSON() {
		// Resetting to 0 makes the request start from the first page: the URL ends in
		// "getAllClassDiary/0/", and after success count becomes 10, so the next load-more asks
		// for ".../10/", then ".../20/".
		count = 0;

		CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
		final String mURL = AppConfig.class_diary_controller + "getAllClassDiary/" + count + "/";
		// The first page uses the client with a custom timeout, while loadMoreJSON uses
		// getRetroClient.
		ClassDiaryApiInterface apiService = CommonNetworking.getRetroClientCustomTimeout(context, mURL, false).create(ClassDiaryApiInterface.class);
		// Sends the session, the displayed date converted by getPostDate, the page size "10", and
		// the class and teacher filters, with the remaining arguments empty.
		Call<ClassDiaryJSONRes.All> call = apiService.getAllClassDiary(
				CommonSession.getSession(context),
				ClassDiaryCommon.getPostDate(tvDate.getText().toString()),
				"10", "", _class, _teacher, "");
		call.enqueue(new Callback<ClassDiaryJSONRes.All>() {
			@Override
			public void onResponse(@NonNull Call<ClassDiaryJSONRes.All> call, @NonNull Response<ClassDiaryJSONRes.All> response) {
				CommonProgressDialog.dismissProgressDialog(progressDialog);
				try {
					swipeRefreshLayout.setRefreshing(false);
					if (response.isSuccessful()) {
						// A server error flag shows the no-data view, but listData is left
						// unchanged here.
						if (response.body().getError()) {
							recyclerView.setVisibility(View.GONE);
							noDataFound.setVisibility(View.VISIBLE);
						} else {

							// Both views start in the no-data state and are switched below only
							// after the new rows are in place.
							recyclerView.setVisibility(View.GONE);
							noDataFound.setVisibility(View.VISIBLE);
							listData.clear();
							listData.addAll(response.body().getAllClassDiary());
							if(listData!=null)
							{
								// An empty result keeps the no-data view; any rows make the list
								// visible instead.
								if(listData.size()==0){
									recyclerView.setVisibility(View.GONE);
									noDataFound.setVisibility(View.VISIBLE);
								} else {
									recyclerView.setVisibility(View.VISIBLE);
									noDataFound.setVisibility(View.GONE);
								}
								adapter.notifyDataSetChanged();
								// The offset grows by 10 whatever number of rows came back, and
								// the fetched page is then written to the offline store.
								count = count+10;

								// Refresh local database
								CommonRealmAdmin.storeOffline(listData, CommonRealmAdmin.admin_class_diary);
							}
						}
					} else {
						CommonToast.somethingWentWrong(context);
					}
				} catch (Exception ex) {
					// Any exception in handling the response, such as a null body, is printed and
					// dropped, leaving the views as they were last set.
					ex.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ClassDiaryJSONRes.All> call, Throwable t) {
				// On failure the spinners stop and the no-data view is shown; a timeout also gets
				// its own flash message.
				CommonProgressDialog.dismissProgressDialog(progressDialog);
				swipeRefreshLayout.setRefreshing(false);
				Log.d("Error", String.valueOf(t.getMessage()));
				recyclerView.setVisibility(View.GONE);
				noDataFound.setVisibility(View.VISIBLE);
				if (t instanceof SocketTimeoutException)
				{
					CommonInternetChecker.showFlash(context, "Slow Internet Connection");
				}
			}
		});
	}

	/**
	 * Appends the page at the current count offset; the loading flag set here keeps the scroll
	 * listener from starting another request meanwhile.
	 */
	private void loadMoreJSON() {
		progressBar.setVisibility(View.VISIBLE);
		loading = true;

		final String mURL = AppConfig.class_diary_controller + "getAllClassDiary/" + count + "/";
		// Unlike loadJSON, this request uses getRetroClient and getSessionWithoutBarcode.
		ClassDiaryApiInterface apiService = CommonNetworking.getRetroClient(context, mURL, false).create(ClassDiaryApiInterface.class);
		Call<ClassDiaryJSONRes.All> call = apiService.getAllClassDiary(
				CommonSession.getSessionWithoutBarcode(context),
				ClassDiaryCommon.getPostDate(tvDate.getText().toString()),
				"10", "", _class, _teacher, "");
		call.enqueue(new Callback<ClassDiaryJSONRes.All>() {
			@Override
			public void onResponse(@NonNull Call<ClassDiaryJSONRes.All> call, @NonNull Response<ClassDiaryJSONRes.All> response) {
				// loading is cleared first on every response so a later scroll can fetch again.
				loading = false;
				progressBar.setVisibility(View.GONE);
				swipeRefreshLayout.setRefreshing(false);
				if (response.isSuccessful()) {
					// An error flag is taken as the end of the data; count is not advanced, so the
					// next bottom scroll asks for the same offset again.
					if (response.body().getError()) {
						Toast.makeText(context, "No more Data found from server", Toast.LENGTH_SHORT).show();
					} else {
						List<ClassDiaryModel> extra_payslip_Data = response.body().getAllClassDiary();
						if(extra_payslip_Data==null){
							Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
						} else {
							recyclerView.setVisibility(View.VISIBLE);
							listData.addAll(extra_payslip_Data);
							adapter.getItemCount();
							// The offset moves to the next page; for example after the first page
							// at 0 and one load-more it becomes 20.
							count = count+10;
							// Only the newly fetched page is passed to storeOffline, not the whole
							// list.
							adapter.notifyDataSetChanged();

							// Refresh local database
							CommonRealmAdmin.storeOffline(extra_payslip_Data, CommonRealmAdmin.admin_class_diary);
						}
					}
				}
			}

			@Override
			public void onFailure(Call<ClassDiaryJSONRes.All> call, Throwable t) {
				// On failure count stays unchanged, so a later scroll retries the same offset.
				loading = false;
				Log.d("Error", " " + t.getMessage());
				progressBar.setVisibility(View.GONE);
				swipeRefreshLayout.setRefreshing(false);
				if (t instanceof SocketTimeoutException)
				{
					CommonInternetChecker.showFlash(context, "Slow Internet Connection");
				}
			}
		});
	}

	private void implementScrollListener() {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Only a user drag rearms loading more; scrolling that was not started by a drag
				// does not set this flag.
				if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					userScrolled = true;
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Upward scrolls and the dy of 0 calls are ignored.
				if(dy>0) //check for scroll down
				{
					int visibleItemCount = layoutManager.getChildCount();
					int totalItemCount = layoutManager.getItemCount();
					int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
					if (!loading) {
						if (userScrolled) {
							// Bottom check: with 5 rows visible, the first visible at position 15
							// and 20 in total, 5 + 15 = 20 and the next page is requested.
							if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
								userScrolled = false;
								// When offline no request is made, and userScrolled is already
								// false, so another drag is needed to try again.
								if(CommonInternetChecker.isOnline(context)) {
									loadMoreJSON();
								}
							}
						}
					}
				}
			}
		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The item is added with the id menuItemFilter, which onOptionsItemSelected and
		// animateFilterIcon rely on.
		menu.add(Menu.NONE, menuItemFilter, 0, "Filter");
		menu.findItem(menuItemFilter).setIcon(R.drawable.filter_icon);
		menu.findItem(menuItemFilter).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int pos = item.getItemId();

		// The filter dialog opens only while online.
		if (pos == menuItemFilter) {
			if(CommonInternetChecker.isOnline(context)) {
				openFilterPopup();
			} else {
				CommonInternetChecker.showFlash(context, "No internet Connection");
			}
		} else if (pos == android.R.id.home) {
			// Up navigation closes the host activity.
			getActivity().finish();
		}
		// The super result is returned even for the items handled above.
		return super.onOptionsItemSelected(item);
	}

	public void openFilterPopup()
	{
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
		View dialogView = LayoutInflater.from(context).inflate(R.layout.admin_class_diary_filter_dialog, null);

		// Filled by the spinner callbacks below with desiglist; the user spinner's selected
		// position indexes it to get the teacher value.
		final List<String> usernames = new ArrayList<>();

		final SingleSpinnerSearchFinal sp_class = dialogView.findViewById(R.id.sp_class);
		final SingleSpinnerSearchFinal sp_user = dialogView.findViewById(R.id.sp_user);

		CommonSpinner commonSpinner = new CommonSpinner(context);

		dialogBuilder.setIcon(R.mipmap.milgrasplogo)
				.setTitle("Filter Class Diary")
				.setView(dialogView)
				.setPositiveButton("Filter", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						String selectedClass = "", selectedUser = "", selectedTeacher = "";
						// The placeholder "Select" means no filter and becomes an empty string.
						selectedClass = sp_class.getSelectedItem().toString().equals("Select") ? "" : sp_class.getSelectedItem().toString();
						if (sp_user.getSelectedItem().toString().equals("Select")) {
							selectedUser = "";
							selectedTeacher = "";
						} else {
							selectedUser = sp_user.getSelectedItem().toString();
							// If the callback has not filled usernames yet, no teacher filter is
							// sent; otherwise position 2 in the spinner gives usernames.get(2).
							selectedTeacher = usernames.size()==0 ? "" : usernames.get(sp_user.getSelectedPos());
						}
						Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();

						// The new choices are stored in the fields read by both loaders and the
						// list reloads from the first page.
						isFilterOn = true;
						animateFilterIcon(true);
						_class = selectedClass;
						user = selectedUser;
						_teacher = selectedTeacher;
						generateUI();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				})
				.setNeutralButton("Reset", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// Reset clears all filter fields, reloads the list and stops the icon
						// animation.
						isFilterOn = false;
						_class = "";
						user = "";
						_teacher = "";
						generateUI();
						animateFilterIcon(false);
						dialog.dismiss();
					}
				});
		// The dialog is shown first and its spinners are filled by the calls below.
		dialogBuilder.show();

		if(isFilterOn)
		{
			// With a filter on, the spinners load in "edit" mode with the current class and user
			// so they open preselected.
			commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "edit", _class, false);
			commonSpinner.getAllUsersSingleSelectWithSection("", branch, academicyear, usertype, sp_user, "edit", user, false, new CommonResponseListenerAllUserWithSection() {
				@Override
				public void onResponseAllUserWithSectionReceived(Boolean responseJSON, List<String> nameList, List<String> userList, List<String> barcodeList, List<String> desiglist) {
					usernames.addAll(desiglist);
				}
			});

		} else {
			// Without a filter the spinners load with no preselection.
			commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", false);
			commonSpinner.getAllUsersSingleSelectWithSection("", branch, academicyear, usertype, sp_user, "", "", false, new CommonResponseListenerAllUserWithSection() {
				@Override
				public void onResponseAllUserWithSectionReceived(Boolean responseJSON, List<String> nameList, List<String> userList, List<String> barcodeList, List<String> desiglist) {
					usernames.addAll(desiglist);
				}
			});
		}
	}

	/**
	 * Finds the Filter item's view by the menuItemFilter id; if no such view is found, nothing
	 * happens.
	 */
	public void animateFilterIcon(boolean toogle){
		// Find the filter menu button in AppBar
		View menuItemView = getActivity().findViewById(menuItemFilter);
		if(menuItemView != null)
		{
			// load filter animation
			Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.filter_active_animation);

			// true starts the animation loaded from filter_active_animation, and false clears any
			// running animation.
			if(toogle) {
				// start animating button
				menuItemView.startAnimation(shakeAnimation);
			} else {
				menuItemView.clearAnimation();
			}
		}
	}
}
