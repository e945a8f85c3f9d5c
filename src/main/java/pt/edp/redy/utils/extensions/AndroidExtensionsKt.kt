/*
 * Top-level extension functions used across the UI: view visibility, text styling, keyboard and
 * fragment helpers, permission checks, sharing, and RxJava glue. Most are thin wrappers over one
 * platform call. The fragment helpers all route through doTransaction, so each add, replace or
 * remove gets the same custom animations and is committed right away. The two provider text
 * builders read the default house and the language from the application's storage manager, then
 * fill a caller-supplied format string.
 */
package pt.edp.redy.utils.extensions

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.Layout
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

import kotlin.math.pow
import kotlin.math.sqrt

import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours
import pt.edp.redy.view.utils.RedyLocate
import pt.edp.redy.view.utils.RedyVideoPlayerActivity

/**
 * The anonymous TypeToken subclass keeps the full reified type, generic arguments included, so a
 * List of a model type comes back with typed elements rather than maps; the !! throws when Gson
 * yields null, for example on the JSON literal null.
 */
inline fun <reified T> Gson.fromJsonType(json: String): T = fromJson<T>(json, object : TypeToken<T>() {}.getType())!!
/**
 * f runs only for a non-null receiver, but the value is not passed in, so f must reach it some
 * other way.
 */
inline fun Any?.notNull(f: () -> Unit) {if(this != null) f()}

/**
 * The receiver plays no part in the result, which comes only from parsing it: "42" gives 42, while
 * "4.2" or "abc" gives defaultValueToReturn.
 */
fun Int.convertItOr(it:String,defaultValueToReturn:Int):Int {
    return try{
        Integer.valueOf(it)
    }catch (e:java.lang.Exception){
        defaultValueToReturn
    }
}


fun Context.toast(message: CharSequence, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, duration).show()
}

fun Context.openVideoLink(videoLink: String) {
    startActivity(RedyVideoPlayerActivity.getInstance(this,videoLink))
}

/**
 * The receiver is not used; a string of spaces counts as non-empty.
 */
fun Context.nullOrEmpty(string: String?):Boolean {
    return string == null || string.isEmpty()
}

/**
 * matches() requires the whole string to fit the platform email pattern, not just a substring.
 */
fun String.isValidEmail(): Boolean {
    return this.isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Estimates the physical diagonal in inches: 720 px at 320 xdpi is 2.25 in and 1280 px at 320 ydpi
 * is 4.0 in, giving sqrt(5.0625 + 16) ≈ 4.59, which is not small; 4 inches or less is.
 */
fun Activity.hasSmallScreen(): Boolean {
    val dm = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(dm)
    val x = (dm.widthPixels / dm.xdpi).toDouble().pow(2)
    val y = (dm.heightPixels / dm.ydpi).toDouble().pow(2)
    val screenSize = sqrt(x + y)

    return screenSize <= 4
}

/**
 * Pixel width of the default display in its current orientation.
 */
fun Activity.getScreenWidth(): Int {
    val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    val displayMetrics = DisplayMetrics()
    display.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

/**
 * The added space is inside the bold range: "Total:" plus "5 kWh" becomes "Total: 5 kWh" with
 * characters 6 to 12 bold. Existing spans are lost because the text is rebuilt from toString.
 */
fun TextView.appendBoldString(value:String){
    val from = text.toString().length;
    val spannableString = SpannableString(text.toString() + " $value" )

    spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            from,
            spannableString.length, 0
    )

    text = spannableString
}

/**
 * Only the first occurrence of part is bolded; part must occur in fullText, since a missing part
 * gives indexOf -1 as the span start.
 */
fun TextView.boldString(fullText:String,part:String){
    val from = fullText.indexOf(part)
    val to = from + part.length
    val spannableString = SpannableString(fullText)
    spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            from,
            to, 0
    )

    text = spannableString
}

/**
 * Returns true only when the permission is already held. Otherwise it returns false, and it
 * requests the permission only when no rationale is due; the answer arrives in
 * onRequestPermissionsResult under requestCode.
 */
fun Activity.checkIfThisPermissionWasGrantedOrRequestIt(value: String, requestCode: Int): Boolean {
    if (ContextCompat.checkSelfPermission(this,
                    value)
            != PackageManager.PERMISSION_GRANTED) {

        // Should we show an explanation?
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        value)) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(value),
                    requestCode)
        }
        return false
    } else {
        return true
    }
}

/**
 * Does nothing for a null or empty path; the path becomes a file URI, and any exception while
 * starting the share shows a toast.
 */
fun Activity.shareImage(imageURL:String?){
    if (!imageURL.isNullOrEmpty()) {
        try {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "image/png"

            // Put image Uri into the intent
            val uri = Uri.parse("file://$imageURL")
            share.putExtra(Intent.EXTRA_STREAM, uri)

            // Start sharing activity
            this.startActivity(Intent(share))
        } catch (e: Exception) {
            toast("Not able to share.")
        }
    }
}

/**
 * typeResult picks the subtype: 1 gives great, 2 gives good, and any other value gives
 * below_average. The language and neighbour values go into the query string, and the URL is shared
 * as plain text through a chooser.
 */
fun Activity.shareLink(redyNeighbours: RedyNeighbours) {
    val parameters = "language=${RedyLocate.locale.language.lowercase()}" +
            "&all_neighbours=${redyNeighbours.allNeighbors}" +
            "&most_efficient=${redyNeighbours.topNeighbors}" +
            "&my_values=${redyNeighbours.myValues}" +
            "&month=${redyNeighbours.month}"

    val url = "https://landingpage.example/?type=neighbor_comparison&" +
            "subtype=${if (redyNeighbours.typeResult == 1) "great" else if (redyNeighbours.typeResult == 2) "good" else "below_average" }&$parameters"
    ShareCompat.IntentBuilder.from(this).apply {
        setType("text/plain")
        setChooserTitle(getString(R.string.app_name_label))
        setText(url)
        startChooser()
    }
}

/**
 * Saves the view's drawing cache as a PNG in the public Downloads folder under a name made from
 * the current milliseconds. Returns that path, or an empty string if writing fails or the file is
 * then missing.
 */
fun View.convertItToPNG():String {
    this.isDrawingCacheEnabled = true
    this.buildDrawingCache()
    val bitmap = this.drawingCache

    val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val localFileName = "file" + System.currentTimeMillis() + ".png"
    val localFilePath = root.toString() + "/" + localFileName
    var fileOutputStream: FileOutputStream? = null

    return try {
        fileOutputStream = FileOutputStream(localFilePath)
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        val file = File(localFilePath)
        if(file.exists())
            localFilePath
        else
            ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    } finally {
    }
}

/**
 * Once added, disposing or clearing the composite also disposes this subscription.
 */
fun Disposable.containIn(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/**
 * The Observable emits no items and sends only this exception to onError, so it can stand in for
 * any item type T.
 */
fun<T> Exception.toObservable():Observable<T> {
    return Observable.error(this)
}

/**
 * Only the last line's ellipsis count is checked. The view must already be laid out, because
 * layout is read into a non-null variable; onLayoutReady below provides that timing.
 */
fun TextView.isTruncated(): Boolean {
    val l: Layout = layout
    val lines = l.lineCount
    if (lines > 0) if (l.getEllipsisCount(lines - 1) > 0)
        return true
    return false
}

/**
 * GONE frees the view's space in the layout, while hideIt keeps it as an empty gap.
 */
fun View.goneIt() {
        this.visibility = View.GONE
}

fun View.showIt() {
    this.visibility = View.VISIBLE
}

fun View.hideIt() {
    this.visibility = View.INVISIBLE
}

/**
 * Checks this view's own flag only, so a VISIBLE child inside a hidden parent still returns true.
 */
fun View.isVisible():Boolean{
    return this.visibility == View.VISIBLE
}

/**
 * With a single target value, rotation runs from the view's current angle to 360 and restarts
 * forever; the caller must start and cancel the returned animator.
 */
fun View.progressAnim(duration:Long = 1000): ObjectAnimator {
    val progressAnimator = ObjectAnimator.ofFloat(this, "rotation", 360f).setDuration(duration)
    progressAnimator.interpolator = AccelerateDecelerateInterpolator()
    progressAnimator.repeatMode = ObjectAnimator.RESTART
    progressAnimator.repeatCount = ObjectAnimator.INFINITE

    return progressAnimator
}

/**
 * Uses Kotlin's Double parsing, so "1e3" and "-0.5" count as numbers but "1,5" does not.
 */
fun String.isNumber():Boolean = this.toDoubleOrNull() != null

fun Int.formatToDecimal():String = String.format(Locale.getDefault(),"",this)

//create the listener without dealing with the Watcher implementation
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    // Each call adds another watcher, and earlier ones stay attached; the callback also fires on
    // programmatic setText.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    })
}


//change the color of the view background
fun View.changeSolidColor(colorInt:Int) {
    val background = this.background
    background.overrideColor(ContextCompat.getColor(context, colorInt))
}

fun Drawable.overrideColor( @ColorInt colorInt:Int){
    // Only these three drawable types are recolored; any other type is left unchanged without
    // error.
    when (this) {
        is GradientDrawable -> setColor(colorInt)
        is ShapeDrawable -> paint.color = colorInt
        is ColorDrawable -> color = colorInt
    }
}

/**
 * Animations are set before func runs, and func must return the transaction it built. commit()
 * throws if the activity state was already saved.
 */
inline fun FragmentManager.doTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    val fragmentTransaction = beginTransaction()
            .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)

    func(fragmentTransaction).commit()
}

fun AppCompatActivity.addFragment(frameId: Int, fragment: Fragment) {
    supportFragmentManager.doTransaction { add(frameId, fragment) }
}

fun AppCompatActivity.addFragmentWithBackStack(frameId: Int, fragment: Fragment) {
    // With a back-stack entry, Back undoes the add and plays the pop animations.
    supportFragmentManager.doTransaction { add(frameId, fragment).addToBackStack(null) }
}

fun AppCompatActivity.replaceFragment(frameId: Int, fragment: Fragment) {
    supportFragmentManager.doTransaction { replace(frameId, fragment) }
}

fun AppCompatActivity.replaceFragmentWithBackStack(frameId: Int, fragment: Fragment) {
    supportFragmentManager.doTransaction { replace(frameId, fragment).addToBackStack(null) }
}

fun AppCompatActivity.removeFragment(fragment: Fragment) {
    supportFragmentManager.doTransaction { remove(fragment) }
}

fun AppCompatActivity.findFragment(fragmentId: Int) {
    supportFragmentManager.findFragmentById(fragmentId)
}

/**
 * Fades out, swaps the image when fade-out ends, then fades in, so the new image never shows at
 * full opacity before the fade-in.
 */
fun ImageView.setImageResourceWithAnimation(newImage: Int) {
    val fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
    val fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)

    fadeIn.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationStart(animation: Animation?) {
        }

    })

    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            this@setImageResourceWithAnimation.setImageResource(newImage)
            this@setImageResourceWithAnimation.startAnimation(fadeIn)
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    })

    this.startAnimation(fadeOut)

}

//extension to hide keyboard
fun Fragment.hideKeyboard() {
    // Does nothing while the fragment has no view or no activity.
    view?.let {
        activity?.hideKeyboard(it)
    }
}

fun Activity.hideKeyboard() {
    // When nothing has focus, a new detached View is passed in its place.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it to show.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}


fun getContactsBasedOnServiceProvider(message: String):String {
    // message must hold %s placeholders. Provider codes are matched exactly, and a null default
    // house or an unlisted code falls to the generic customer-service text.
    val house = EdpRedyApplication.getStorageManagerInstance().houses.defaultHouse()
    var locale = EdpRedyApplication.getStorageManagerInstance().userData.languageCode
    return when (house?.serviceProvider) {
        "ES-TOTAL" -> String.format(message, "")
        "" -> String.format(message, "")
        "" ->
            when {
                // Inside this branch, the language code is compared in upper case so stored case
                // does not matter.
                locale.uppercase() == "" -> String.format(message, "200 00 00 00 (dias úteis das 8h às 22h | chamada para a rede fixa nacional)")
                locale.uppercase() == "" ->   String.format(message, "200 00 00 00 (días laborables, de 8:00 a 22:00 | llamada de red fija nacional)")
                locale.uppercase() == "" ->   String.format(message, "Customer Service 200 00 00 00 (business days, 8am to 10pm | call to the national fixed network)")
                else-> String.format(message, "Customer Service 200 00 00 00 (business days, 8am to 10pm | call to the national fixed network)")
            }
        else -> String.format(message, "Customer Service 200 00 00 00 (business days, 8am to 10pm | call to the national fixed network)")
    }
}

fun getPhoneBasedOnServiceProvider(message: String):String {
    // Same lookup as the contacts builder. The first branch passes two arguments; String.format
    // ignores arguments beyond the placeholders used.
    val house = EdpRedyApplication.getStorageManagerInstance().houses.defaultHouse()
    var locale = EdpRedyApplication.getStorageManagerInstance().userData.languageCode
    return when (house?.serviceProvider) {
        "ES-TOTAL" -> String.format(message, "contact@energyprovider.example", "")
        "" -> String.format(message, "", "")
        else -> String.format(message, "Customer Service 200 00 00 00 (business days, 8am to 10pm | call to the national fixed network)")
    }
}

/**
 * true becomes 1 and false becomes 0.
 */
fun Boolean.toByte() = if (this) 1.toByte() else 0.toByte()

/**
 * Inlined, so f may return from the calling function.
 */
inline fun Boolean.runIf(f: () -> Unit) {
    if (this) f()
}

/**
 * Runs f once, after the next layout pass of this view.
 */
inline fun View.onLayoutReady(crossinline f: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before calling f stops later layout passes from running f
            // again; crossinline is needed because f is called from inside the listener object.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f()
        }
    })
}
