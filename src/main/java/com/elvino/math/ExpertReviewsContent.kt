package com.elvino.math

/** The fixed header of an expert's reviews screen: the expert's photo, review count and the toolbar. */
data class ExpertReviewsContent(
    val image: ImageData,
    val reviewsCount: Int,
    val toolbarState: ToolbarState2,
)
