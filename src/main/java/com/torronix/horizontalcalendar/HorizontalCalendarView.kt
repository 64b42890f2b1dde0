/*
 * Shows the days that HorizontalCalendar.Builder passes to setUp as a horizontally scrolling list
 * whose rows are built in code, not inflated. setUp installs a layout manager that gives every row
 * an equal share of the width, and an adapter that keeps the selected index. A tap moves that
 * index, redraws all rows and reports the day through calendarListener; scrolls are reported as
 * they happen.
 */
package com.torronix.horizontalcalendar

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torronix.R
import com.torronix.horizontalcalendar.utils.HorizontalCalendarListener
import com.torronix.horizontalcalendar.utils.HorizontalCalendarPredicate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The view of a [HorizontalCalendar]: one row per day (month, day of month, weekday), with
 * datesOnScreen rows sharing the width.
 */
class HorizontalCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    /**
     * Set through HorizontalCalendar.setCalendarListener; while it is null, taps still move the
     * selection but nothing is reported.
     */
    internal var calendarListener: HorizontalCalendarListener? = null

    internal fun setUp(days: List<Calendar>, datesOnScreen: Int, showTopText: Boolean,
                       disabledDates: HorizontalCalendarPredicate?) {
        layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                // Every row gets the inner width divided by datesOnScreen, e.g. 1080 px with no
                // padding and 5 dates gives 216 px; returning true accepts the changed params.
                lp.width = (width - paddingLeft - paddingRight) / datesOnScreen
                return true
            }
        }
        val daysAdapter = DaysAdapter(days, showTopText, disabledDates)
        adapter = daysAdapter
        // selected is -1 when today is outside the range, so the first day is shown and no row is
        // highlighted.
        scrollToPosition(daysAdapter.selected.coerceAtLeast(0))
    }

    override fun onScrolled(dx: Int, dy: Int) {
        calendarListener?.onCalendarScroll(this, dx, dy)
    }

    private class DayHolder(item: LinearLayout) : RecyclerView.ViewHolder(item) {
        /**
         * Index 0 shows the month, 1 the day of month and 2 the weekday, in the same order as
         * formats.
         */
        val texts = List(3) { TextView(item.context).apply { gravity = Gravity.CENTER } }

        init {
            texts.forEach { item.addView(it) }
            texts[1].setTypeface(null, Typeface.BOLD)
            texts[1].textSize = 18f
        }
    }

    private inner class DaysAdapter(
        private val days: List<Calendar>,
        private val showTopText: Boolean,
        private val disabledDates: HorizontalCalendarPredicate?
    ) : RecyclerView.Adapter<DayHolder>() {
        private val formats = listOf("MMM", "dd", "EEE").map { SimpleDateFormat(it, Locale.getDefault()) }
        /**
         * Today at midnight; it equals a day's millis only because Builder also strips each day to
         * midnight in the same default time zone.
         */
        private val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        var selected = days.indexOfFirst { it.timeInMillis == today }

        override fun getItemCount() = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
            val item = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                // setPadding takes pixels, so this is 16 px whatever the screen density.
                setPadding(0, 16, 0, 16)
                // The layout manager sets the width.
                layoutParams = RecyclerView.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            return DayHolder(item)
        }

        override fun onBindViewHolder(holder: DayHolder, position: Int) {
            val date = days[position]
            val disabled = disabledDates?.test(date) == true
            // The selected colour comes before the disabled one, so a selected disabled day, such
            // as a disabled today, shows white.
            val textColor = when {
                position == selected -> ContextCompat.getColor(context, R.color.white)
                disabled -> disabledDates?.style()?.textColor ?: ContextCompat.getColor(context, R.color.gray)
                else -> ContextCompat.getColor(context, R.color.text_color)
            }
            holder.texts.forEachIndexed { i, text ->
                text.text = formats[i].format(date.time)
                text.setTextColor(textColor)
            }
            holder.texts[0].visibility = if (showTopText) View.VISIBLE else View.GONE
            holder.itemView.setBackgroundColor(
                if (position == selected) ContextCompat.getColor(context, R.color.colorPrimary) else Color.TRANSPARENT)
            // A disabled view does not act on taps, so the click and long-click listeners below do
            // nothing for disabled days.
            holder.itemView.isEnabled = !disabled
            holder.itemView.setOnClickListener {
                // The position is read at tap time because the position bound earlier may be
                // stale; NO_POSITION means the row has no adapter position.
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                selected = pos
                // Rebinding every row clears the old highlight and draws the new one.
                notifyDataSetChanged()
                // A clone is passed so the listener cannot change the adapter's days.
                calendarListener?.onDateSelected(days[pos].clone() as Calendar, pos)
            }
            holder.itemView.setOnLongClickListener {
                val pos = holder.bindingAdapterPosition
                // The long press is consumed only when a listener exists and returns true.
                pos != RecyclerView.NO_POSITION && calendarListener?.onDateLongClicked(days[pos].clone() as Calendar, pos) == true
            }
        }
    }
}
