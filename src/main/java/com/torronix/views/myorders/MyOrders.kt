/*
 * Shows the user's bookings for one chosen day, leaving the fetching and the list itself to
 * MyOrdersVM. On view creation it builds a horizontal date strip, sets the view model's date to
 * today and loads page 1. Choosing another date resets the list and the page before reloading, and
 * scrolling to the bottom of the scroll view requests the next page. While resumed it installs
 * socket callbacks that swap updated bookings into the loaded list and handle the end of a
 * session. The fragment and the view model share page, isLoading and the date field, so these must
 * be set before each getBooking call.
 */
package com.torronix.views.myorders

import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.torronix.R
import com.torronix.databinding.MyOrdersBinding
import com.torronix.horizontalcalendar.HorizontalCalendar
import com.torronix.horizontalcalendar.HorizontalCalendarView
import com.torronix.horizontalcalendar.model.CalendarItemStyle
import com.torronix.horizontalcalendar.utils.HorizontalCalendarListener
import com.torronix.horizontalcalendar.utils.HorizontalCalendarPredicate
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.sockets.SyncDataResponse
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.AppController
import com.torronix.utils.DateTimeUtil
import com.torronix.utils.sessionExpired
import com.torronix.views.chat.ChatModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

@AndroidEntryPoint(Fragment::class)
class MyOrders : Hilt_MyOrders(R.layout.my_orders) {

    private val viewModel : MyOrdersVM by viewModels()
    lateinit private var binding : MyOrdersBinding
    /**
     * Pattern for the date parameter the bookings request takes; it is used both for today's date
     * and for any date picked on the strip.
     */
    val dateFormat = "yyyy-MM-dd"
    private var newDate = ""

    override fun onViewCreated(view : View, savedInstanceState : Bundle?){

        super.onViewCreated(view, savedInstanceState)
        binding = MyOrdersBinding.bind(view)
        binding.viewModel = viewModel
        AppController.navListener?.isLockDrawer(true)

        setUpCalenderHorizontalCalender()
        // The request reads newDate when it runs, so today's date, formatted with dateFormat, must
        // be stored before getBooking is called.
        viewModel.newDate.set(DateTimeUtil.getTimeStampFromMillis(Calendar.getInstance().timeInMillis,dateFormat))
        viewModel.getBooking()
        viewModel.noShimmerAllowed.set(false)

        // Here booking may be null, because let is called without a safe call; isNullOrBlank
        // covers both null and blank, and in either case the layout's own text stays in place.
        AppController.globalSettings?.modules?.booking.let {
            if (!it.isNullOrBlank())
                binding.tvBookingsAre.text = AppController.globalSettings?.modules?.booking
        }
        setPagination()
    }

    private fun setPagination() {

        // Infinite scroll on the NestedScrollView that wraps the list.
        binding.nsvScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                val view: View? = v.getChildAt(v.childCount - 1)
                // With no child there is nothing to measure, so the event is ignored.
                view ?: return@OnScrollChangeListener

                // True when the view has reached the end of its last child (for example, a child
                // 3000 px tall in a 1200 px viewport at scrollY 1800) and only while moving
                // downward, so upward scrolls near the bottom never trigger a load.
                if (scrollY >= view.measuredHeight - v.measuredHeight &&
                    scrollY > oldScrollY
                ) {
                    // isLoading stays true while a request is running, which stops repeated scroll
                    // events from firing duplicate page requests.
                    if (!viewModel.isLoading) {
                        if (viewModel.page <= viewModel.totalPages) {
                            // Later pages load without the full shimmer placeholder.
                            viewModel.noShimmerAllowed.set(true)
                            // Incremented before the call because getBooking sends the current
                            // page value.
                            viewModel.page++
                            viewModel.getBooking()
                        }
                    }
                }
            })
    }

    /**
     * Builds a date strip covering the two months up to today, with seven dates visible at once.
     */
    private fun setUpCalenderHorizontalCalender(){
        val endDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.MONTH, -2)
        HorizontalCalendar.Builder(binding.root, R.id.calendarView)
            .disableDates(object : HorizontalCalendarPredicate {
                // Returning false for every date leaves no date disabled.
                override fun test(date : Calendar) : Boolean = false

                override fun style() : CalendarItemStyle? = null
            })
            .range(startDate,endDate)
            .datesNumberOnScreen(7)
            .configure()
            .showTopText(false)
            .end().build().setCalendarListener(object : HorizontalCalendarListener{
                override fun onDateSelected(date : Calendar?, position : Int) {
                    // A null date is ignored.
                    val dateSelected = date?.timeInMillis ?: return
                    viewModel.newDate.set(DateTimeUtil.getTimeStampFromMillis(dateSelected,dateFormat))
                    // A new date starts over: old rows are removed, paging restarts at page 1, and
                    // the shimmer is allowed again for the first page.
                    viewModel.adapterMyOrder.clear()
                    viewModel.page = 1
                    viewModel.noShimmerAllowed.set(false)
                    viewModel.getBooking()
                }

                override fun onCalendarScroll(calendarView : HorizontalCalendarView, dx : Int, dy : Int) {}

                // Returning true reports long clicks as handled without doing anything.
                override fun onDateLongClicked(date : Calendar?, position : Int) : Boolean{return true}

            })
    }

    override fun onResume() {
        super.onResume()
        // Listeners are reassigned on every resume, so this screen's callbacks are the ones set on
        // SocketHelper while it is in front.
        addSocketListeners()
    }

    private fun addSocketListeners() {
        SocketHelper.globalListeners = object : SocketHelper.GlobalListeners {
            override fun onNewBooking(booking : BookingModel) {

            }

            override fun onBookingStatusChange(booking : BookingModel) {
                // Matches by _id against the rows already loaded; for example, with ids [a, b, c],
                // an update for b replaces row 1, and bookings outside the loaded pages are
                // ignored.
                val list = viewModel.adapterMyOrder.allItems.map { it._id }
                if (list.contains(booking._id)) {
                    val index = list.indexOf(booking._id)
                    viewModel.adapterMyOrder.replace(index,booking)
                }
            }

            override fun onBookingCancelAlert(booking : BookingModel) {

            }

            override fun onSyncData(syncData : SyncDataResponse) {

            }

            override fun onNewMessage(model : ChatModel) {
                super.onNewMessage(model)

            }

            override fun onSessionEnd() {
                // Runs sessionExpired with this view model's data store and preference file only
                // when AppController.context yields a context.
                AppController.context.get()?.run {
                    sessionExpired(this,viewModel.dataStore,viewModel.preferenceFile)
                }
            }
        }
    }
}
