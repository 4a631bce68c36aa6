/*
 * Abstract class with no members; its package-private constructor limits subclasses to this
 * package.
 */
package com.dortedor.healthmessages.adapter;

abstract class ViewHolderBase {
    ViewHolderBase() {
    }
}
