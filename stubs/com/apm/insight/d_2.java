// Stand-in for an interface of the monitoring SDK that IdSourceProvider implements; it has no
// members here.
package com.apm.insight;

public interface d_2 {
}
