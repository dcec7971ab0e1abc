/*
 * Declares a class with no body, fields or constructor parameters.
 */
package com.galnelor.note.bean

class NoteAddPictrureBean
