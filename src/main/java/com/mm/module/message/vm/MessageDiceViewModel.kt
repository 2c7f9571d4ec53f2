/*
 * Derives how a dice or rock-paper-scissors message looks in a call room: which icon it shows,
 * whether the icon is visible, the text colour and the bubble background. Every value is set once
 * in init from the IMMessage and exposed as LiveData for binding.
 */
package com.mm.module.message.vm

import android.graphics.drawable.Drawable
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.mm.common.data.model.IMMessage
import com.mm.lib.common.vm.BaseViewModel3
import com.mm.module.message.MessageDrawables

import res.ColorRes

class MessageDiceViewModel(viewModel: CallRoomViewModel, val message: IMMessage) :
    BaseViewModel3(viewModel) {

    val iconDrawable = MutableLiveData<Drawable>()
    val iconVisibility = MutableLiveData<Int>(View.GONE)
    var textColor = MutableLiveData<Int>(viewModel.getColor(ColorRes.color_999999))
    val backgroundDrawable = MutableLiveData<Drawable>()

    init {
        if (message.roomDice > 0 || message.roomMora > 0) {
            // Dice takes priority when roomDice and roomMora are both positive. The default icon
            // covers face one or the fist, and any value outside 2..6 keeps it.
            var resId = if (message.roomDice > 0) {
                MessageDrawables.ic_roll_one
            } else {
                MessageDrawables.ic_mora_fist
            }
            // For example, roomDice 0 and roomMora 3 picks ic_mora_cloth, while roomDice 3 picks
            // ic_roll_there.
            when (if (message.roomDice > 0) message.roomDice else message.roomMora) {
                2 -> resId =
                    if (message.roomDice > 0) MessageDrawables.ic_roll_two else MessageDrawables.ic_mora_shear

                3 -> resId =
                    if (message.roomDice > 0) MessageDrawables.ic_roll_there else MessageDrawables.ic_mora_cloth

                // Values 4 to 6 map to dice faces with no roomDice check.
                4 -> resId = MessageDrawables.ic_roll_four
                5 -> resId = MessageDrawables.ic_roll_five
                6 -> resId = MessageDrawables.ic_roll_six
            }
            iconVisibility.setValue(View.VISIBLE)
            iconDrawable.setValue(viewModel.getDrawable(resId))
        } else {
            // A message where neither count is positive gets no drawable and a hidden icon.
            iconDrawable.setValue(null)
            iconVisibility.setValue(View.GONE)
        }
        // Only heartfelt messages change the text colour; the others keep the grey set when the
        // field is created.
        if (message.isHeartFeltType) {
            textColor.setValue(viewModel.getColor(ColorRes.white))
            backgroundDrawable.setValue(viewModel.getDrawable(MessageDrawables.shape_ff7acd_2_fc478a))
        } else {
            backgroundDrawable.setValue(viewModel.getDrawable(MessageDrawables.shape_000000))
        }
    }
}
