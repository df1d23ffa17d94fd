/*
 * Base for screens with a toolbar, a back arrow and a single Done menu action. Subclasses react
 * through onDonePressed and can fill resultIntent, which starts as an empty Intent.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.miralix.godog.R

abstract class BaseToolbarActivity2 : BaseActivity() {

    val resultIntent: Intent = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_enter)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorWhite)
        // The toolbar can only be found after setContentView, and supportActionBar!! relies on
        // this call having run.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_left)
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_done_menu, menu)
        return true
    }

    /**
     * Only the done item is handled here; all other items, including the home arrow, go to the
     * base implementation.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.done -> {
                onDonePressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    abstract fun onDonePressed()
}
