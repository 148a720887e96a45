/*
 * Shows one image whole. The EXTRA_ID extra carries the image URL, which ProductDetailsFragment
 * fills in, and closeClicked simply finishes.
 */
package com.bravevo.ecom.activities.common

import android.os.Bundle
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.utils.ImageLoader

/** A product's image, whole; its id extra is the image url. */
class ImagePreviewActivity : BaseActivity(R.layout.activity_image_preview) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageLoader.loadImage(this, findViewById(R.id.iv_image), intent.getStringExtra(EXTRA_ID) ?: "")
    }

    internal fun closeClicked() = finish()
}
