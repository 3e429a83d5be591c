// Stand-in for the maker's Bolts package, handed on to bolts-tasks.
package com.anchorfree.bolts

typealias Task<T> = bolts.Task<T>
typealias TaskCompletionSource<T> = bolts.TaskCompletionSource<T>
