/*
 * Holds a fixed roster of ten Author entries, each built with a name, true, and an avatar image
 * path.
 */
package com.elvino.math.data.model.main.chat

/**
 * A top-level mutable ArrayList, so every caller shares one instance, and any add or remove is
 * seen everywhere. Every entry passes true as the second Author argument. The image paths sit in
 * Male and Female folders at 2x or 3x sizes.
 */
val predefinedExperts = arrayListOf(
    Author(
        "Tom",
        true,
        "https://cdn.example/storage/experts/Male/3x/01.png"
    ),
    Author(
        "Michael",
        true,
        "https://cdn.example/storage/experts/Male/2x/02.png"
    ),
    Author(
        "Peter",
        true,
        "https://cdn.example/storage/experts/Male/2x/03.png"
    ),
    Author(
        "David",
        true,
        "https://cdn.example/storage/experts/Male/2x/04.png"
    ),
    Author(
        "Alex",
        true,
        "https://cdn.example/storage/experts/Male/2x/05.png"
    ),
    Author(
        "George",
        true,
        "https://cdn.example/storage/experts/Male/2x/07.png"
    ),
    Author(
        "Jessie",
        true,
        "https://cdn.example/storage/experts/Female/2x/01.png"
    ),
    Author(
        "Charlie",
        true,
        "https://cdn.example/storage/experts/Male/3x/04.png"
    ),
    Author(
        "Ashley",
        true,
        "https://cdn.example/storage/experts/Female/2x/03.png"
    ),
    Author(
        "Kelly",
        true,
        "https://cdn.example/storage/experts/Female/2x/02.png"
    )
)
