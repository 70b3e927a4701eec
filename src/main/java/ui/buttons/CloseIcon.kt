package ui.buttons

import B.V_2

import D.r_2

import W.K_2
import W.q_2

import c0.G_2
import c0.J_2
import c0.n_2

import u0.m_2

object CloseIcon : (r_2, Int) -> Unit {
    override fun invoke(composer: r_2, changed: Int) {
        // Skipped only when the changed bits show no new input and the composer allows skipping.
        if ((changed and 0b1011) == 0b0010 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // Built once and cached in m_2.a; later calls reuse the same vector.
            var icon = m_2.a
            if (icon == null) {
                val builder = c0.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillType = G_2.a
                val fill = K_2(q_2.b)
                val pathBuilder = H1.c_2(1)
                val nodes = pathBuilder.a
                // 24x24 viewport: from (19, 6.41), eleven lines and a close trace two crossing
                // diagonal bars, an X.
                nodes.add(n_2(19.0f, 6.41f))
                pathBuilder.b(17.59f, 5.0f)
                pathBuilder.b(12.0f, 10.59f)
                pathBuilder.b(6.41f, 5.0f)
                pathBuilder.b(5.0f, 6.41f)
                pathBuilder.b(10.59f, 12.0f)
                pathBuilder.b(5.0f, 17.59f)
                pathBuilder.b(6.41f, 19.0f)
                pathBuilder.b(12.0f, 13.41f)
                pathBuilder.b(17.59f, 19.0f)
                pathBuilder.b(19.0f, 17.59f)
                pathBuilder.b(13.41f, 12.0f)
                nodes.add(c0.j_2.c)
                builder.b()
                val groups = builder.i
                // The path is added to the last group in the builder.
                groups[groups.size - 1].j
                    .add(J_2("", nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 0.0f, 1.0f, 0.0f))
                icon = builder.a()
                m_2.a = icon
            }

            V_2.a(icon, null, 0L, composer, 48)
        }
    }
}
