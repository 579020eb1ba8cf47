package zenvorio

/**
 * Depth-first iterator over a trie. Each stack level holds a node's children array, with entries
 * in [0, size) and child nodes after them.
 */
class TrieMapIterator(
    root: TrieNode,
    val stack: Array<TrieIteratorStep>
) : Iterator<Any?> {
    var index = 0
    var hasMoreElements = true

    fun advanceToNextLeaf() {
        var i = index
        val current = stack[i]
        // The current level still has an entry, so index stays where it is.
        if (current.position < current.size) return  // early return if next element exists

        while (i >= 0) {
            var found = findLeafIndex(i)
            if (found == -1) {
                val step = stack[i]
                if (step.position < step.children.size) {
                    step.position++
                    found = findLeafIndex(i)
                }
            }

            if (found != -1) {
                // Leaf found, update and return
                index = found
                return
            }

            // No more children to explore, pop the stack
            if (i > 0) stack[i - 1].position++  // advance parent before popping

            // Clear current level before moving up
            val step = stack[i]
            // The level is reset so that a later descent starts from an empty step.
            step.children = TrieNode.EMPTY.children
            step.size = 0
            step.position = 0

            i--  // move up the stack
        }

        // The whole stack has been popped, so no entries remain.
        hasMoreElements = false
    }

    override fun hasNext(): Boolean = hasMoreElements

    override operator fun next(): Any? {
        if (!hasMoreElements) throw NoSuchElementException()

        // The value is read before advancing, so it is the entry index points at now.
        val result = stack[index].next()
        advanceToNextLeaf()
        return result
    }

    fun findLeafIndex(index: Int): Int {
        var currentIndex = index
        val currentStep = stack[currentIndex]

        // If current position is a leaf entry, return this index
        if (currentStep.position < currentStep.size) {
            return currentIndex
        }

        // If not leaf, check children
        if (currentStep.position < currentStep.children.size) {
            val child = currentStep.children[currentStep.position] as TrieNode
            val nextChildren = child.children
            val nextStep = stack[currentIndex + 1]
            // At the deepest level every element of the node is an entry
            if (currentIndex == 6) {
                nextStep.children = nextChildren
                nextStep.size = nextChildren.size
            } else {
                nextStep.children = nextChildren
                // Each bitmap bit is one key/value pair in two slots. For example, 3 bits give
                // size 6, and the first child node sits at slot 6.
                nextStep.size = Integer.bitCount(child.bitmap) * 2
            }
            nextStep.position = 0
            return findLeafIndex(currentIndex + 1)
        }

        return -1
    }

    init {
        val first = stack[0]
        first.children = root.children
        first.size = Integer.bitCount(root.bitmap) * 2
        first.position = 0
        // An empty root leaves hasMoreElements false from the start.
        advanceToNextLeaf()
    }
}
