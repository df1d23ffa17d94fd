package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.miralix.godog.R

abstract class BaseToolbarActivity2 : BaseActivity() {

    val resultIntent: Intent = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_enter)
        WindowUtils.setStatusBarColor(window, ContextColors.getColor(this, R.color.colorWhite))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The toolbar must be set as the action bar above, or the !! throws here.
        supportActionBar!!.apply {
            o(R.drawable.ic_arrow_left)
            m(true)
            s(null)
        }
    }

    /**
     * Final, so subclasses all get the same done menu.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.simple_done_menu, menu)
        return true
    }

    /**
     * Done is routed to onDonePressed. Every other item, such as home, falls through to super.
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
