package com.galrinix.milgrasp.TutorialScreen;

import android.app.Activity;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mikepenz.materialdrawer.Drawer;
import com.galrinix.milgrasp.Common.CommonResponseListener_Skip;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.takusemba.spotlight.CustomTarget;
import com.takusemba.spotlight.OnSpotlightEndedListener;
import com.takusemba.spotlight.OnSpotlightStartedListener;
import com.takusemba.spotlight.SimpleTarget;
import com.takusemba.spotlight.Spotlight;

public class AdminCommonTutorial {

    /**
     * The flag, Sh_1 and Sh_2 parameters are not read in this method. Neither step checks the
     * session, so the dashboard steps show on every call. When they end, the drawer guide follows
     * and then the drawer opens.
     */
    public static void showSportLightDashboard(final int flag, final Drawer result, final Activity context, View msearchView, String search_t, String search_d, View mnotifiyView, String notify_t, String notify_d
            , final String Sh_1, final String Sh_2, final int redius1, final int redius2) {

        SimpleTarget target = new SimpleTarget.Builder(context)
                .setPoint(msearchView)
                .setRadius(redius1)
                .setTitle(search_t)
                .setDescription(search_d)
                .build();

        SimpleTarget target1 = new SimpleTarget.Builder(context)
                .setPoint(mnotifiyView)
                .setRadius(redius2)
                .setTitle(notify_t)
                .setDescription(notify_d)
                .build();


        Spotlight.with(context)
                .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                .setDuration(5L)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(target, target1)
                .setClosedOnTouchedOutside(true)
                .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                    @Override
                    public void onStarted() {
                    }
                })
                .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                    @Override
                    public void onEnded() {
                        // The drawer guide opens the drawer when it ends, so result must be
                        // non-null here.
                        OpenDrawerGuide(context, result);
                    }
                })
                .start();

    }

    /**
     * The flag and the Sh_* parameters are not read. Note that menu_t goes to the title and
     * menu_d to the description, as in the other builders.
     */
    public static void showSportLightParent(final int flag, final Drawer result, final Activity context, PointF point, String menu_t, String menu_d, View mnotifiyView, String notify_t, String notify_d, String Sh_1, String Sh_2, String Sh_3) {

        SimpleTarget target = new SimpleTarget.Builder(context)
                .setPoint(point)
                .setRadius(70f)
                .setTitle(menu_t)
                .setDescription(menu_d)
                .build();

        SimpleTarget target1 = new SimpleTarget.Builder(context)
                .setPoint(mnotifiyView)
                .setRadius(70f)
                .setTitle(notify_t)
                .setDescription(notify_d)
                .build();


        Spotlight.with(context)
                .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                .setDuration(5L)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(target, target1)
                .setClosedOnTouchedOutside(true)
                .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                    @Override
                    public void onStarted() {
                    }
                })
                .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                    @Override
                    public void onEnded() {
                        OpenDrawerGuide(context, result);

                    }
                })
                .start();

    }

    /**
     * Admin 3 Fab parameter:
     * 1) add
     * 2) chart
     * 3) filter
     *
     * @param add_t   title
     * @param add_d   disc.
     */
    public static void showSportLight3Parameter(FirstTimeSession mSession, final int flag, final Activity context, View fab_add, String add_t, String add_d, int Re_Sh_1, View mChart, String char_t, String char_d, int Re_Sh_2, View mFilterView, String filter_t, String filter_d, int Re_Sh_3, String Sh_1, String Sh_2, String Sh_3) {

        // A step is built only while isAllTutorialsSkipped returns true for its key. In this class
        // true means "still to show", because the skip handlers write false to retire a key. Steps
        // whose key is already false are passed as null and dropped by Sportlight3withDrawer.
        Sportlight3withDrawer(flag,
                null,
                context,

                mSession.isAllTutorialsSkipped(Sh_1) ?
                        new SimpleTarget.Builder(context)
                                .setPoint(fab_add)
                                .setRadius(Re_Sh_1)
                                .setTitle(add_t)
                                .setDescription(add_d)
                                .build() : null,

                mSession.isAllTutorialsSkipped(Sh_2) ?
                        new SimpleTarget.Builder(context)
                                .setPoint(mChart)
                                .setRadius(Re_Sh_2)
                                .setTitle(char_t)
                                .setDescription(char_d)
                                .build() : null,

                mSession.isAllTutorialsSkipped(Sh_3) ?
                        new SimpleTarget.Builder(context)
                                .setPoint(mFilterView)
                                .setRadius(Re_Sh_3)
                                .setTitle(filter_t)
                                .setDescription(filter_d)
                                .build() : null, Sh_1, Sh_2, Sh_3);

    }

    /**
     * Chart Guide
     */
    public static void showSportLight3ParameterChart(final FirstTimeSession mSession, final Activity context, View fab_add, String add_t, String add_d, final String char_t, final String char_d, int Re_Sh_1, final String Sh_1, final String Sh_2) {

        // The whole chart guide is skipped once Sh_1 has been retired. The follow-up chart step
        // checks Sh_1 again before it shows.
        if (mSession.isAllTutorialsSkipped(Sh_1)) {
            SimpleTarget target = new SimpleTarget.Builder(context)
                    .setPoint(fab_add)
                    .setRadius(Re_Sh_1)
                    .setTitle(add_t)
                    .setDescription(add_d)
                    .build();

            Spotlight.with(context)
                    .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                    .setDuration(10L)
                    .setAnimation(new DecelerateInterpolator(2f))
                    .setTargets(target)
                    .setClosedOnTouchedOutside(true)
                    .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                        @Override
                        public void onStarted() {
                        }
                    })
                    .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                        @Override
                        public void onEnded() {

                            // The overlay layout is chosen by the title text. Any title that
                            // contains "To do" gets the to-do chart layout, and every other title
                            // gets the general chart layout. Renaming the title string changes
                            // which layout appears.
                            if (char_t.contains("To do")) {
                                TodoChartonly(mSession, context, char_t, char_d, Sh_1, Sh_2);
                            } else {
                                Chartonly(mSession, context, char_t, char_d, Sh_1, Sh_2);
                            }
                        }
                    })
                    .start();

        }
    }

    public static void Chartonly(final FirstTimeSession mSession, final Activity context, String char_t, String char_d, final String Sh_1, final String Sh_2) {

        // This check is repeated here because the method is also public and can be called
        // directly, not only from the chart guide.
        if (mSession.isAllTutorialsSkipped(Sh_1)) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_target_chart, null);
            TextView txt_head = view.findViewById(R.id.tv_chart);
            TextView txt_swap = view.findViewById(R.id.tv_chart_d);

            txt_swap.setText(char_d);
            txt_head.setText(char_t);

            // The point (0,0) with radius 2 makes an almost invisible hole. The inflated view
            // fills the overlay and carries the message, so nothing on screen is highlighted.
            CustomTarget thirdTarget = new CustomTarget.Builder(context)
                    .setPoint(0, 0)
                    .setRadius(2f)
                    .setView(view)
                    .build();

            Spotlight.with(context)
                    .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                    .setDuration(5L)
                    .setAnimation(new DecelerateInterpolator(2f))
                    .setTargets(thirdTarget)
                    .setClosedOnTouchedOutside(true)
                    .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                        @Override
                        public void onStarted() {
                        }
                    })
                    .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                        @Override
                        public void onEnded() {

                            showSkippAllLayout(context, new CommonResponseListener_Skip() {
                                @Override
                                public void onResponseRecieved(Boolean isRecieved) {
                                    // Sh_1 is always retired. Sh_2 is retired only when the caller
                                    // passed a non-empty key, so an empty string means "no second
                                    // key".
                                    mSession.setAllTutorialsSkipped(false, Sh_1);
                                    // Sh_2 must not be null here, or isEmpty throws when the user
                                    // taps "skip all".
                                    if (!Sh_2.isEmpty())
                                        mSession.setAllTutorialsSkipped(false, Sh_2);
                                }
                            });
                        }
                    })
                    .start();

        }

    }


    public static void TodoChartonly(final FirstTimeSession mSession, final Activity context, String char_t, String char_d, final String Sh_1, final String Sh_2) {

        if (mSession.isAllTutorialsSkipped(Sh_1)) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_todo_chart, null);
            TextView txt_head = view.findViewById(R.id.tv_chart);
            TextView txt_swap = view.findViewById(R.id.tv_chart_d);

            txt_swap.setText(char_d);
            txt_head.setText(char_t);

            CustomTarget thirdTarget = new CustomTarget.Builder(context)
                    .setPoint(0, 0)
                    .setRadius(2f)
                    .setView(view)
                    .build();

            Spotlight.with(context)
                    .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                    .setDuration(5L)
                    .setAnimation(new DecelerateInterpolator(2f))
                    .setTargets(thirdTarget)
                    .setClosedOnTouchedOutside(true)
                    .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                        @Override
                        public void onStarted() {
                        }
                    })
                    .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                        @Override
                        public void onEnded() {

                            showSkippAllLayout(context, new CommonResponseListener_Skip() {
                                @Override
                                public void onResponseRecieved(Boolean isRecieved) {
                                    mSession.setAllTutorialsSkipped(false, Sh_1);
                                    // This uses the same rule as Chartonly: an empty Sh_2 means
                                    // there is no second key to retire.
                                    if (!Sh_2.isEmpty())
                                        mSession.setAllTutorialsSkipped(false, Sh_2);
                                }
                            });


                        }
                    })
                    .start();

        }

    }

    /**
     * library 3 parameter:
     * top laft menu
     * 1) add
     * 2) chart
     * 3) filter
     *
     * @param add_t title
     * @param add_d disc.
     */
    public static void showSportLightLibrary(FirstTimeSession mSession, final int flag, final Activity context, PointF fab_add, String add_t, String add_d, View mChart, String char_t, String char_d, View mFilterView, String filter_t, String filter_d, String Sh_1, String Sh_2, String Sh_3) {
        // The same key gating applies as in showSportLight3Parameter. The radii are fixed at 70,
        // 80 and 100 here instead of coming from the caller. The first step points at a screen
        // coordinate rather than a view.
        Sportlight3withDrawer(flag, null, context,
                mSession.isAllTutorialsSkipped(Sh_1) ?
                        new SimpleTarget.Builder(context)
                                .setPoint(fab_add)
                                .setRadius(70f)
                                .setTitle(add_t)
                                .setDescription(add_d)
                                .build() : null,

                mSession.isAllTutorialsSkipped(Sh_2) ?
                        new SimpleTarget.Builder(context)
                                .setPoint(mChart)
                                .setRadius(80f)
                                .setTitle(char_t)
                                .setDescription(char_d)
                                .build() : null,

                mSession.isAllTutorialsSkipped(Sh_3) ?
                        new SimpleTarget.Builder(context)
                                .setPoint(mFilterView)
                                .setRadius(100f)
                                .setTitle(filter_t)
                                .setDescription(filter_d)
                                .build() : null, Sh_1, Sh_2, Sh_3);

    }


    /**
     * 4 GUIDUN ON CLASS TIMETABLE
     */
    public static void showSportLightClassTT(int flag, final Activity context, View today, View sync, View Break, View lin) {
        // The titles and descriptions are fixed text here rather than resources. The first step
        // uses a larger radius of 200 because it points at the "Today" area.
        Sportlight4(flag, context,
                new SimpleTarget.Builder(context)
                        .setPoint(today)
                        .setRadius(200f)
                        .setTitle("Today")
                        .setDescription("show today class time table")
                        .build(),

                new SimpleTarget.Builder(context)
                        .setPoint(sync)
                        .setRadius(100f)
                        .setTitle("Filter")
                        .setDescription("adjust filter as per want")
                        .build(),

                new SimpleTarget.Builder(context)
                        .setPoint(Break)
                        .setRadius(100f)
                        .setTitle("Show Break")
                        .setDescription("show only break from time table")
                        .build(),

                new SimpleTarget.Builder(context)
                        .setPoint(lin)
                        .setRadius(100f)
                        .setTitle("Date Picker")
                        .setDescription("Click to change date of time table")
                        .build());
    }


    /**
     * 2 parameter:
     * 1) add
     * 2) filter
     *
     * @param add_t   title
     * @param add_d   disc.
     */
    public static void showSportLightAddFilter(FirstTimeSession mSession, final int flag, final Activity context, View fab_add, String add_t, String add_d, int add_red, View mfilterView, String filter_t, String filter_d, int filter_red, String Sh_add, String Sh_filter) {
        // Each step is gated by its own key. Sportlight2 then shows both steps, one step, or
        // nothing, depending on which builds returned null.
        Sportlight2(flag, context,
                mSession.isAllTutorialsSkipped(Sh_add) ?
                        new SimpleTarget.Builder(context)
                                .setPoint(fab_add)
                                .setRadius(add_red)
                                .setTitle(add_t)
                                .setDescription(add_d)
                                .build() : null,

                mSession.isAllTutorialsSkipped(Sh_filter) ?
                        new SimpleTarget.Builder(context)
                                .setPoint(mfilterView)
                                .setRadius(filter_red)
                                .setTitle(filter_t)
                                .setDescription(filter_d)
                                .build() : null, Sh_add, Sh_filter);

    }


    /**
     * This first shows a message-only overlay inflated from the three-dot menu layout, then chains
     * into the dashboard guide. The dashboard guide in turn leads to the drawer guide and opening
     * the drawer.
     */
    public static void showSportLightLeftMenu(final int flag, final Drawer result, final Activity context, final View msearchView, final String search_t, final String search_d, final int radius1, final View mnotifiyView, final String notify_t, final String notify_d, final int radius2, final String Sh_point, final String Sh_serach, final String Sh_notify) {


        View view = LayoutInflater.from(context).inflate(R.layout.layout_target_3dot_menu, null);
        // txt_head is looked up but not given any text, so the layout's own text is shown.
        TextView txt_head = view.findViewById(R.id.text);

        CustomTarget adminTarget = new CustomTarget.Builder(context)
                .setPoint(0, 0)
                .setRadius(2f)
                .setView(view)
                .build();


        Spotlight.with(context)
                .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                .setDuration(10L)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(adminTarget)
                .setClosedOnTouchedOutside(true)
                .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                    @Override
                    public void onStarted() {
                    }
                })
                .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                    @Override
                    public void onEnded() {
                        // Sh_serach and Sh_notify fill the dashboard's Sh_1 and Sh_2 slots, which
                        // that method does not read. Sh_point is not passed on.
                        showSportLightDashboard(0, result, context, msearchView, search_t, search_d, mnotifiyView, notify_t, notify_d, Sh_serach, Sh_notify, radius1, radius2);
                    }
                })
                .start();
    }

    /**
     * Filter:
     * library filter
     */
    public static void showSportLightFilter(FirstTimeSession mSession, final int flag, final Activity context, View mFilterView, String title, String disc, final String Sh_filter) {

        // The filter step shows only while its key is still active. Sportlight1 retires the key if
        // the user chooses "skip all".
        if (mSession.isAllTutorialsSkipped(Sh_filter)) {
            SimpleTarget target = new SimpleTarget.Builder(context)
                    .setPoint(mFilterView)
                    .setRadius(80f)
                    .setTitle(title)
                    .setDescription(disc)
                    .build();

            Sportlight1(flag, context, target, Sh_filter);

        }

    }

    /**
     * US FOR CUSTOMIZE GUIDELINE
     */
    public static void DrawerGuide(final Activity context) {
        final FirstTimeSession mSession = new FirstTimeSession(context);
        // This guide depends on the global tutorial flag rather than a per-screen key. It also has
        // no handler on end.
        if (mSession.isTutorialSkipped()) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_target, null);
            TextView txt_reminder = view.findViewById(R.id.txt_head);
            TextView txt_swap = view.findViewById(R.id.txt_swap);

            CustomTarget thirdTarget = new CustomTarget.Builder(context)
                    .setPoint(0, 0)
                    .setRadius(2f)
                    .setView(view)
                    .build();


            // A tap anywhere on the message layout closes the step, in addition to closing when
            // the user touches outside it.
            view.findViewById(R.id.rel_main).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    thirdTarget.closeTarget();

                }
            });


            Spotlight.with(context)
                    .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                    .setDuration(1L)
                    .setAnimation(new DecelerateInterpolator(2f))
                    .setTargets(thirdTarget)
                    .setClosedOnTouchedOutside(true)
                    .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                        @Override
                        public void onStarted() {
                        }
                    })
                    .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                        @Override
                        public void onEnded() {

                        }
                    })
                    .start();

        }

    }

    /**
     * US FOR CUSTOMIZE GUIDELINE
     */
    public static void OpenDrawerGuide(final Activity context, final Drawer result) {
        // mSession is created but not read here. This guide always shows, whatever the session
        // state.
        final FirstTimeSession mSession = new FirstTimeSession(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_target, null);
        TextView txt_reminder = view.findViewById(R.id.txt_head);
        TextView txt_swap = view.findViewById(R.id.txt_swap);

        CustomTarget thirdTarget = new CustomTarget.Builder(context)
                .setPoint(0, 0)
                .setRadius(2f)
                .setView(view)
                .build();


        view.findViewById(R.id.rel_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thirdTarget.closeTarget();

            }
        });


        Spotlight.with(context)
                .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                .setDuration(10L)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(thirdTarget)
                .setClosedOnTouchedOutside(false)
                .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                    @Override
                    public void onStarted() {
                    }
                })
                .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                    @Override
                    public void onEnded() {

                        // result is dereferenced without a null check. The 3-parameter paths pass
                        // null for the drawer, but they never reach this method.
                        result.openDrawer();
                    }
                })
                .start();

    }


    /**
     * This shows a choice overlay with no overlay color set. "Skip all" closes it and notifies the
     * listener with true. "Continue" only closes it, so the listener is never called and no
     * session key changes.
     */
    public static void showSkippAllLayout(Activity context, final CommonResponseListener_Skip onResponseRecieved) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_target_skip_all, null);
        CustomTarget thirdTarget = new CustomTarget.Builder(context)
                .setPoint(0, 0)
                .setRadius(2f)
                .setView(view)
                .build();

        view.findViewById(R.id.tv_skip_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thirdTarget.closeTarget();
                onResponseRecieved.onResponseRecieved(true);
            }
        });

        view.findViewById(R.id.tv_continue_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thirdTarget.closeTarget();
            }
        });


        // Outside touches are ignored, so the user has to pick one of the two buttons.
        Spotlight.with(context)
                .setDuration(1L)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(thirdTarget)
                .setClosedOnTouchedOutside(false)
                .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                    @Override
                    public void onStarted() {
                    }
                })
                .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                    @Override
                    public void onEnded() {

                    }
                })
                .start();

    }


    /**
     * ONE PARAMETER LIBRARY FILTER
     */
    public static void Sportlight1(final int flag, final Activity context, final SimpleTarget target, final String flagsearch) {
        // A null target shows nothing and does not touch the session. Sportlight2 and
        // Sportlight3withDrawer rely on this to drop missing steps.
        if (target != null) {
            final FirstTimeSession mSession = new FirstTimeSession(context);
            Spotlight.with(context)
                    .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                    .setAnimation(new DecelerateInterpolator(2f))
                    .setTargets(target)
                    .setDuration(5L)
                    .setClosedOnTouchedOutside(true)
                    .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                        @Override
                        public void onStarted() {
                        }
                    })
                    .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                        @Override
                        public void onEnded() {

                            // When flag is 1, the global drawer guide is started as well as the
                            // skip prompt. Both are called back to back, so two Spotlight overlays
                            // are started in a row. The session change is the same in both
                            // branches.
                            if (flag == 1) {
                                DrawerGuide(context);
                                showSkippAllLayout(context, new CommonResponseListener_Skip() {
                                    @Override
                                    public void onResponseRecieved(Boolean isRecieved) {
                                        mSession.setAllTutorialsSkipped(false, flagsearch);
                                    }
                                });
                            } else {
                                showSkippAllLayout(context, new CommonResponseListener_Skip() {
                                    @Override
                                    public void onResponseRecieved(Boolean isRecieved) {
                                        mSession.setAllTutorialsSkipped(false, flagsearch);
                                    }
                                });
                            }
                        }
                    })
                    .start();
        }
    }


    /**
     * 2 PARAMETER FILLTER+BOTTOM FAB
     */
    public static void Sportlight2(final int flag, final Activity context, SimpleTarget target1, SimpleTarget target2, final String Sh_add, final String Sh_filter) {

        final FirstTimeSession mSession = new FirstTimeSession(context);
        // These checks are not exclusive. If both targets are null, both calls go to Sportlight1
        // with a null target, and Sportlight1 returns without showing anything. If exactly one is
        // null, only the other target is shown, with its own session key.
        if (target1 == null) {
            Sportlight1(flag, context, target2, Sh_filter);
        }
        if (target2 == null) {
            Sportlight1(flag, context, target1, Sh_add);
        }
        // Both steps are shown in one Spotlight run. The session keys are only changed if the user
        // picks "skip all" at the end. Continuing leaves both keys as they were, so the steps can
        // appear again next time.
        if (target1 != null && target2 != null) {
            Spotlight.with(context)
                    .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                    .setDuration(5L)
                    .setAnimation(new DecelerateInterpolator(2f))
                    .setTargets(target1, target2)
                    .setClosedOnTouchedOutside(true)
                    .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                        @Override
                        public void onStarted() {
                        }
                    })
                    .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                        @Override
                        public void onEnded() {

                            if (flag == 1) {
                                // This follows the same pattern as Sportlight1. flag 1 adds the
                                // drawer guide, and both branches retire the same two keys on
                                // "skip all".
                                DrawerGuide(context);
                                AdminCommonTutorial.showSkippAllLayout(context, new CommonResponseListener_Skip() {
                                    @Override
                                    public void onResponseRecieved(Boolean isRecieved) {
                                        mSession.setAllTutorialsSkipped(false, Sh_add);
                                        mSession.setAllTutorialsSkipped(false, Sh_filter);
                                    }
                                });
                            } else {
                                AdminCommonTutorial.showSkippAllLayout(context, new CommonResponseListener_Skip() {
                                    @Override
                                    public void onResponseRecieved(Boolean isRecieved) {
                                        mSession.setAllTutorialsSkipped(false, Sh_add);
                                        mSession.setAllTutorialsSkipped(false, Sh_filter);
                                    }
                                });

                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * 3 parameter
     */
    public static void Sportlight3withDrawer(final int flag, final Drawer result, final Activity context, SimpleTarget target1, SimpleTarget target2, SimpleTarget target3, final String Sh1, final String Sh2, final String Sh3) {
        final FirstTimeSession mSession = new FirstTimeSession(context);
        if (target1 == null && target2 != null && target3 != null) {
            Sportlight2(flag, context, target2, target3, Sh2, Sh3);
        }
        if (target2 == null && target1 != null && target3 != null) {
            Sportlight2(flag, context, target1, target3, Sh1, Sh3);
        }

        if (target3 == null && target2 != null && target1 != null) {
            Sportlight2(flag, context, target1, target2, Sh1, Sh2);
        }

        if (target1 == null && target3 == null && target2 != null) {
            Sportlight1(flag, context, target2, Sh2);
        }

        if (target2 == null && target3 == null && target1 != null) {
            Sportlight1(flag, context, target1, Sh1);
        }
        if (target1 == null && target2 == null && target3 != null) {
            Sportlight1(flag, context, target3, Sh3);
        }

        if (target1 != null && target2 != null && target3 != null) {
            Spotlight.with(context)
                    .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                    .setDuration(5L)
                    .setAnimation(new DecelerateInterpolator(2f))
                    .setTargets(target1, target2, target3)
                    .setClosedOnTouchedOutside(true)
                    .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                        @Override
                        public void onStarted() {
                        }
                    })
                    .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                        @Override
                        public void onEnded() {
                            // Unlike Sportlight1 and Sportlight2, flag 1 does not start the drawer
                            // guide here. Both branches behave the same way.
                            if (flag == 1) {
                                showSkippAllLayout(context, new CommonResponseListener_Skip() {
                                    @Override
                                    public void onResponseRecieved(Boolean isRecieved) {
                                        mSession.setAllTutorialsSkipped(false, Sh1);
                                        mSession.setAllTutorialsSkipped(false, Sh2);
                                        mSession.setAllTutorialsSkipped(false, Sh3);
                                    }
                                });
                            } else {
                                showSkippAllLayout(context, new CommonResponseListener_Skip() {
                                    @Override
                                    public void onResponseRecieved(Boolean isRecieved) {
                                        mSession.setAllTutorialsSkipped(false, Sh1);
                                        mSession.setAllTutorialsSkipped(false, Sh2);
                                        mSession.setAllTutorialsSkipped(false, Sh3);
                                    }
                                });
                            }
                        }
                    })
                    .start();
        }

    }

    /**
     * 4 parameter time table
     */
    public static void Sportlight4(final int flag, final Activity context, SimpleTarget target1, SimpleTarget target2, SimpleTarget target3, SimpleTarget target4) {
        final FirstTimeSession mSession = new FirstTimeSession(context);
        Spotlight.with(context)
                .setOverlayColor(ContextCompat.getColor(context, R.color.background))
                .setDuration(5L)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(target1, target2, target3, target4)
                .setClosedOnTouchedOutside(true)
                .setOnSpotlightStartedListener(new OnSpotlightStartedListener() {
                    @Override
                    public void onStarted() {
                    }
                })
                .setOnSpotlightEndedListener(new OnSpotlightEndedListener() {
                    @Override
                    public void onEnded() {
                        if (flag == 1) {
                            DrawerGuide(context);
                            // The "skip all" callback is empty, so picking it changes no stored
                            // state for the timetable guide. The prompt only appears when flag is
                            // 1.
                            AdminCommonTutorial.showSkippAllLayout(context, new CommonResponseListener_Skip() {
                                @Override
                                public void onResponseRecieved(Boolean isRecieved) {
                                }
                            });

                        }
                    }
                })
                .start();
    }

}
