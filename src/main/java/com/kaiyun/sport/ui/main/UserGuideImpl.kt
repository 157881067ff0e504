package com.kaiyun.sport.ui.main

/**
 * The guide screen's presenter; the screen asks it for nothing yet.
 */
class UserGuideImpl(val view: IUserGuideBase, val isFirst: Boolean)
