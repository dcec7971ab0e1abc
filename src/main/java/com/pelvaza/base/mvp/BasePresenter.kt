/*
 * Declares BasePresenter, an interface with no members, for presenters.
 */
package com.pelvaza.base.mvp

interface BasePresenter {
}
