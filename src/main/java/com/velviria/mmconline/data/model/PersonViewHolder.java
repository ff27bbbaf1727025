/*
 * Caches the four views of one person row so getView can refill a recycled row without looking
 * them up again.
 */
package com.velviria.mmconline.data.model;

import android.widget.ImageView;
import android.widget.TextView;

final class PersonViewHolder {
	ImageView icon;
	TextView nameView;
	TextView genderView;
	TextView birthdayView;
}
