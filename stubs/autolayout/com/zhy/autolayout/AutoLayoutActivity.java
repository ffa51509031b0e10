// Stand-in for the AutoLayout library's AutoLayoutActivity (com.zhy:autolayout), which is not
// served: an AppCompatActivity; the screen-size scaling of layouts is not reproduced.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
