/*
 * Data-binding adapters for layout attributes. They set a RecyclerView adapter, load images with
 * Glide, start a DateEditText, block copy and paste, attach radio listeners and keep a
 * country-code picker in step with two observable fields. The generated binding code calls them
 * statically whenever the bound values change, so each method may run many times on one view.
 */
package com.torronix.utils

import android.graphics.drawable.Drawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.torronix.dateedittext.DateEditText

/**
 * Binding adapters the generated bindings call statically.
 */
object BindingAdapters {

    @JvmStatic
    @BindingAdapter("recyclerAdapter")
    fun setRecyclerAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
        // A null value detaches the current adapter.
        recyclerView.adapter = adapter
    }

    /**
     * A missing url shows [placeholder], as does a failed load.
     */
    @JvmStatic
    @BindingAdapter("imageUrl", "placeholder")
    fun setImageUrl(imageView: ImageView, url: String?, placeholder: Drawable?) {
        // Glide.with(imageView) ties the load to the view's lifecycle. into() cancels any earlier
        // load on the same view, so a recycled row never ends up with a stale image.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    @BindingAdapter("startListen")
    fun startListen(dateEditText: DateEditText, listen: Boolean) {
        // false does nothing; it does not stop a listener started earlier.
        if (listen) dateEditText.listen()
    }

    /**
     * Blocks the copy/paste menu, so a value has to be typed.
     */
    @JvmStatic
    @BindingAdapter("disableCopy")
    fun disableCopyEditText(editText: EditText, disable: Boolean) {
        // false leaves the view as it is and does not restore copy and paste once blocked.
        if (!disable) return
        editText.isLongClickable = false
        // Returning false from onCreateActionMode stops the selection menu from opening; with
        // long-click off, the menu cannot be reached by long press either.
        editText.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false
            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false
            override fun onDestroyActionMode(mode: ActionMode?) {}
        }
    }

    @JvmStatic
    @BindingAdapter("checkedChangeListener")
    fun radioGroupListener(radioGroup: RadioGroup, listener: RadioGroup.OnCheckedChangeListener?) {
        // A null listener removes the current one.
        radioGroup.setOnCheckedChangeListener(listener)
    }

    /**
     * Shows the country of [iso] (the picker's default when unset) and fills a blank [code] ("+91")
     * and [iso] ("IN") from the picker; a picked country reaches them through [listener].
     */
    @JvmStatic
    @BindingAdapter("countryCode", "countryIso", "countryCodeAttrChanged", "onCountryChange", requireAll = false)
    fun setPicker(
        picker: CountryCodePicker,
        code: ObservableField<String>?,
        iso: ObservableField<String>?,
        attrChanged: InverseBindingListener?,
        listener: CountryCodePicker.OnCountryChangeListener?
    ) {
        // The country is set only when it differs from the one shown, so a rebind does not
        // re-select it each time.
        iso?.get()?.takeIf { it != picker.selectedCountryNameCode }?.let { picker.setCountryForNameCode(it) }
        // With code blank and India selected, code becomes "+91"; a value already present is kept.
        if (code?.get().isNullOrBlank()) code?.set("+" + picker.selectedCountryCode)
        if (iso?.get().isNullOrBlank()) iso?.set(picker.selectedCountryNameCode)
        // Each rebind replaces the listener. attrChanged.onChange tells the binding that
        // countryCode may have changed so it can read it back.
        picker.setOnCountryChangeListener { country ->
            listener?.onCountrySelected(country)
            attrChanged?.onChange()
        }
    }
}
