/*
 * Declares an activity with no behavior beyond what AppCompatActivity provides.
 */
package com.example.scrappy

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
