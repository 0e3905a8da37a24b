package com.evnomex.data;

/**
 * One of an account's local tables, read as RecordTable reads its file.
 */
public class ListTable extends RecordTable {
}
