package com.dalriza.base.bean

import java.util.LinkedHashMap

/**
 * 家族史。No caller reads a member of it: the archive form only passes it from the loaded
 * archive (ArchivesMongoDTO.archivesFamily, or MMKV "ArchivesFamily") back into the submitted
 * parameters. It is therefore a map, so Gson keeps every key the server sends and writes the
 * same keys back (JSON numbers come back as decimals, e.g. 1 as 1.0).
 */
class ArchivesFamily : LinkedHashMap<String, Any?>()
