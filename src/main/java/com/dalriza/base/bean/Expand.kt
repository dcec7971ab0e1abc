package com.dalriza.base.bean

/**
 * The "expand" object of paged list replies. No caller reads anything from it.
 */
class Expand
