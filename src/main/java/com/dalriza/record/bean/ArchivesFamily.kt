package com.dalriza.record.bean

import java.util.LinkedHashMap

/**
 * 家族史 of an archive as the personal file loads it (ArchivesMongo.archivesFamily). No caller
 * reads a member of it: it is passed on with the archive. It is therefore a map, so Gson keeps
 * every key the server sends and writes the same keys back.
 */
class ArchivesFamily : LinkedHashMap<String, Any?>()
