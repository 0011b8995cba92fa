/*
 * Switches two tab fragments inside one container by showing one and hiding the other, so each
 * fragment is created once and kept. onCreate ties each tab text to its index and selects index 0.
 * selectTab is the only place that changes the visible fragment and the tab colours.
 */
package cn.torretia.newmymvpkotlin

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import cn.torretia.newmymvpkotlin.fragment.DiaryFragment
import cn.torretia.newmymvpkotlin.fragment.MyFragment

/**
 * The main screen: the 日记 and 我的 tabs over one fragment container.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Indexes match the order of tabs in onCreate: 0 is DiaryFragment and 1 is MyFragment.
     */
    private val fragments: List<Fragment> = listOf(DiaryFragment(), MyFragment())
    private lateinit var tabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = listOf(findViewById(R.id.tv_tab_diary), findViewById(R.id.tv_tab_my))
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        selectTab(0)
    }

    private fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (i == index) {
                // Fragments are added on first selection. On the first tap of tab 1, MyFragment is
                // added and shown, while DiaryFragment, added at start, is hidden.
                if (!fragment.isAdded) transaction.add(R.id.fl_content, fragment)
                transaction.show(fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        // commitNow applies the transaction before returning, so isAdded is already current when
        // the next tap arrives.
        transaction.commitNow()
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.colorPrimary else R.color.text_gray))
        }
    }
}
