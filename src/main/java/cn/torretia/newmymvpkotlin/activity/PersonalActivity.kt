/*
 * Edits five personal values in a working copy before anything is stored. initData loads each key
 * of KEYS from PreferenceConfig into values and shows them. Each dialog passes its result to
 * change, which updates the copy and redraws all five rows. Only the submit button writes the copy
 * back, so leaving any other way discards the edits.
 */
package cn.torretia.newmymvpkotlin.activity

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.torretia.newmymvpkotlin.R
import cn.torretia.newmymvpkotlin.base.BaseActivity
import cn.torretia.newmymvpkotlin.config.PreferenceConfig
import cn.torretia.newmymvpkotlin.custom.DialogManager
import cn.torretia.newmymvpkotlin.databinding.ActivityPersonalBinding
import cn.torretia.newmymvpkotlin.dialog.ActionSheetDialog
import cn.torretia.newmymvpkotlin.tool.showToast

/**
 * Personal data: sex, height, weight, birthday and target weight, kept in PreferenceConfig.
 * Changes are shown at once and stored on submit.
 */
class PersonalActivity : BaseActivity<ActivityPersonalBinding>() {
    /**
     * Keys are those in KEYS; values are the strings as shown, without the unit.
     */
    private val values = HashMap<String, String>()

    override fun initData() {
        // Each key must read back as a String, or this cast fails.
        KEYS.forEach { values[it] = PreferenceConfig.getKeyValue(it, String::class.java) as String }
        showValues()
    }

    override fun initOnclick() {
        setOnClickListener(binding.bmiSex, binding.bmiSexHeight, binding.bmiSexWeight,
            binding.bmiBirthday, binding.bmiTargetWeight, binding.submitBtn)
    }

    override fun onMyClick(v: View) {
        when (v) {
            binding.bmiSex -> ActionSheetDialog(this).builder()
                .addSheetItem("男", null) { change("sex", "男") }
                .addSheetItem("女", null) { change("sex", "女") }
                .show()
            binding.bmiSexHeight -> askNumber("height", R.string.personal_height)
            binding.bmiSexWeight -> askNumber("weight", R.string.personal_weight)
            binding.bmiTargetWeight -> askNumber("target_weight", R.string.personal_target)
            binding.bmiBirthday -> DialogManager.addTime(this, object : DialogManager.OnDialogListeners {
                // The time dialog's chosen value arrives as Any and is taken as the birthday
                // string.
                override fun clickFirm(`object`: Any) = change("birthday", `object` as String)
                override fun clickCancel(`object`: Any) {}
            })
            binding.submitBtn -> {
                // Writes every key, changed or not, then leaves the screen.
                values.forEach { (key, value) -> PreferenceConfig.setKeyValue(key, value) }
                showToast(getString(R.string.personal_saved))
                finish()
            }
        }
    }

    private fun askNumber(key: String, title: Int) {
        val input = EditText(this)
        // A number keyboard with a decimal point, so 65.5 can be typed. The text is stored as
        // typed, without parsing.
        input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        input.setText(values[key])
        // Blank input keeps the old value. Otherwise the trimmed text replaces it, so " 170 "
        // becomes "170" and shows as "170 cm".
        AlertDialog.Builder(this).setTitle(title).setView(input)
            .setPositiveButton("确定") { _, _ ->
                if (input.text.isNotBlank()) change(key, input.text.toString().trim())
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun change(key: String, value: String) {
        values[key] = value
        showValues()
    }

    private fun showValues() {
        show(binding.bmiSexName, "sex", "")
        show(binding.bmiHeightCm, "height", " cm")
        show(binding.bmiWeightKg, "weight", " kg")
        show(binding.bmiBirthdayDate, "birthday", "")
        show(binding.bmiWeightTarget, "target_weight", " kg")
    }

    private fun show(view: TextView, key: String, unit: String) {
        val value = values[key]
        // Empty or missing values show the unset text instead of a bare unit; an empty weight
        // never reads " kg".
        view.text = if (value.isNullOrEmpty()) getString(R.string.personal_unset) else value + unit
    }

    companion object {
        private val KEYS = listOf("sex", "height", "weight", "birthday", "target_weight")
    }
}
