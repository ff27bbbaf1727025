/*
 * Lets the user turn the laid-out cards. On start it dispatches action_hand_turnCard. A press
 * selects the card under the pointer; releasing over that card, if not yet turned, decodes its
 * face at the card's size, rotates it 180 degrees when its pick record says so, marks it turned
 * and swaps it in. Each release over the pressed card then dispatches action_turn_card with
 * position and bitmap.
 */
package oms.mmc.fortunetelling.tarot.triangle.scene;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;

import oms.mmc.lingji.plug.R;
import oms.mmc.widget.graphics.sprite.DrawTask;

final class TurnCardTask extends DrawTask {
    final EmbattleScene scene;
    /**
     * -1 means no card was pressed in the current gesture.
     */
    int pickedIndex = -1;

    TurnCardTask(EmbattleScene scene) {
        this.scene = scene;
    }

    @Override
    protected final void onStart() {
        super.onStart();
        // 翻牌引导
        Bundle data = new Bundle();
        data.putString("name", "TurnCardGuide");
        scene.actions.dispatch("action_hand_turnCard", data);
        drawManager.setPendingDelay(-1);
    }

    @Override
    protected final boolean onTouchEvent(MotionEvent event) {
        // A press on no card leaves pickedIndex at -1.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < scene.cards.length; i++) {
                if (scene.cards[i].containsPoint(event.getX(), event.getY())) {
                    pickedIndex = i;
                    // The first card in array order containing the point wins.
                    return true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (pickedIndex != -1 && scene.cards[pickedIndex].containsPoint(event.getX(), event.getY())) {
                // A missing is_turned attribute counts as not turned.
                if (!(Boolean) (scene.cards[pickedIndex].getAttribute("is_turned") != null ? scene.cards[pickedIndex].getAttribute("is_turned") : false)) { // 卡牌是否已经翻转
                    // Per card, [0] is added to the first card resource id and [1] equal to 1
                    // selects the 180-degree turn.
                    int[][] cards = (int[][]) drawManager.getAttribute("pick_card_index");

                    Resources resources = drawManager.context.getResources();
                    // Relies on card drawables having consecutive resource ids from
                    // triangle_card_01.
                    int card_id = cards[pickedIndex][0] + R.drawable.triangle_card_01;
                    int dst_width = (int) scene.cards[pickedIndex].getWidth();
                    int dst_height = (int) scene.cards[pickedIndex].getHeight();
                    int ss;
                    Bitmap bitmap = null, bitmap1;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the image size so a sample size can be chosen
                    // before decoding pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeResource(resources, card_id, options);
                    // Rounded mean of the width and height ratios, e.g. a 600x1000 image for a
                    // 150x250 card gives 4; zero is raised to 1.
                    ss = Math.round(((float) options.outWidth / dst_width + (float) options.outHeight / dst_height) / 2);
                    ss = ss <= 0 ? 1 : ss;
                    options.inJustDecodeBounds = false;
                    options.inSampleSize = ss;
                    bitmap1 = BitmapFactory.decodeResource(resources, card_id, options);
                    // Exact scaling after the coarse sampling; the sampled bitmap is recycled
                    // unless createScaledBitmap returned it unchanged.
                    bitmap = Bitmap.createScaledBitmap(bitmap1, dst_width, dst_height, true);
                    if (bitmap1 != bitmap) bitmap1.recycle();
                    if (cards[pickedIndex][1] == 1) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(180, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                        bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        bitmap.recycle();
                        bitmap = bitmap1;
                    }
                    scene.cards[pickedIndex].setAttribute("is_turned", true);
                    scene.cards[pickedIndex].setBitmap(bitmap);

                    drawManager.setPendingDelay(-1);
                }
                // Dispatched for already-turned cards too, carrying their current bitmap.
                Bundle data = new Bundle();
                data.putString("name", "TurnCardGuide");
                data.putInt("turn_card_position", pickedIndex);
                data.putParcelable("turn_card_bitmap", scene.cards[pickedIndex].bitmap);
                scene.actions.dispatch("action_turn_card", data);
            }
            // Reset on every release, including releases off the card.
            pickedIndex = -1;
        }
        return super.onTouchEvent(event);
    }
}
