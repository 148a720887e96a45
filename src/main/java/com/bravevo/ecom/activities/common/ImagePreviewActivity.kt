package com.bravevo.ecom.activities.common

import android.os.Bundle
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.utils.ImageLoader

/** A product's image, whole; its id extra is the image url. */
class ImagePreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)
        ImageLoader.loadImage(this, findViewById(R.id.iv_image), intent.getStringExtra(EXTRA_ID) ?: "")
    }

    internal fun closeClicked() = finish()
}
